/*
 * Contract for presenters that expose a teardown hook, onDestroy.
 */
package com.peldavik.forum.app.ui.base

interface IBasePresenter {

    fun onDestroy()
}
