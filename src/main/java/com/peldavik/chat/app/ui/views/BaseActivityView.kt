/*
 * Pairs a token-refresh request with completion and not-logged-in view callbacks.
 */
package com.peldavik.chat.app.ui.views

interface BaseActivityView {

    interface Presenter : BasePresenter {
        fun onRefreshToken()
    }

    interface View {

        fun onFinishRefreshToken()

        fun onUserNotLogin()
    }
}
