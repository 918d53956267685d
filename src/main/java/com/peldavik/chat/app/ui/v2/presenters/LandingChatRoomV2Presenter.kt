/*
 * Drives a landing screen that shows either a logged-in or a logged-out layout. It checks
 * authentication status and, when chat-room authentication is needed, runs it through the injected
 * use case. Each path shows loading first and hides it again in its own callbacks. onDestroy drops
 * the view and disposes the use case.
 */
package com.peldavik.chat.app.ui.v2.presenters

import com.peldavik.chat.AppLifecycleObserver
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.v2.views.LandingChatRoomV2
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase
import javax.inject.Inject

class LandingChatRoomV2Presenter(private var view: LandingChatRoomV2.View?) : LandingChatRoomV2.Presenter, BasePresenter() {

    @Inject
    lateinit var authChatRoomUseCase: AuthChatRoomUseCase

    @Inject
    lateinit var userData: UserData

    init {
        AppComponent.getComponent().inject(this)
    }

    override fun onDestroy() {
        view = null
        authChatRoomUseCase.dispose()
    }

    override fun onAuthChatRoom() {
        showLoading()
        onAuthChatRoom(authChatRoomUseCase, {
            // The main service is started before the logged-in view is shown.
            AppLifecycleObserver().startMainService(true)
            view?.onShowViewHasLogin()
            hideLoading()
        }, {
            view?.onErrorAuthChatRoom(defaultError(it))
            hideLoading()
        })
    }

    override fun onCheckAuthChatRoom() {
        showLoading()
        // Three callbacks handle the outcomes authenticated, not logged in, and chat-room auth
        // needed. The third hands off to onAuthChatRoom, which shows loading again and hides it in
        // its own callbacks.
        PeldavikApplication.getAuthenticationStatus({
            //has auth
            view?.onShowViewHasLogin()
            hideLoading()
        }, {
            //belom login
            view?.onShowViewNonLogin()
            hideLoading()
        }, {
            //authchatroom
            onAuthChatRoom()
        })
    }


    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
    }


    /**
     * The view is nullable, so these calls do nothing after onDestroy.
     */
    private fun showLoading() {
        view?.onShowLoading(true)
    }

    private fun hideLoading() {
        view?.onShowLoading(false)
    }
}
