/*
 * Declares the teardown call that a presenter exposes to its owner.
 */
package com.peldavik.friend.app.ui.base

interface IBasePresenter {
    fun onDestroy()
}
