/*
 * Auth contract: onAuth resolves to a nullable Profile on success or a Throwable on failure.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.Profile

interface MainView {

    interface Presenter : BasePresenter {
        fun onAuth()
    }

    interface View : BaseView<Presenter> {
        fun onSuccessUserAuth(profile: Profile?)
        fun onErrorUserAuth(throwable: Throwable)
    }
}
