/*
 * Declares onDestroy, the teardown hook that each screen's Presenter contract inherits.
 */
package com.peldavik.chat.app.ui.views

interface BasePresenter {
    fun onDestroy()
}
