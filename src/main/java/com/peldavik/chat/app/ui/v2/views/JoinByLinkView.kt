/*
 * Defines the contract for joining a room through an invitation link. It is built on BaseView2 and
 * PresenterLifecycle, so the presenter gets its View through onAttach(view) and is released with
 * onDestroy. The View reports errors, loading state and whether its controls are enabled.
 */
package com.peldavik.chat.app.ui.v2.views

import app.error.AppError
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.commons.ui.base.BaseView2
import com.peldavik.commons.ui.base.PresenterLifecycle
import java.net.URISyntaxException

interface JoinByLinkView{

    interface View : BaseView2, BaseView2.LoadingListener{
        fun onError(error: AppError)
        fun onErrorValidateInvitationLink()
        fun onNavigateToLogin()
        fun onGotoChatRoom(room: ChatRoom)
        @Throws(URISyntaxException::class)
        fun onSuccessValidateInvitationLink(data: String)
        fun onAttachView()
        fun onDetachView()
        /**
         * onShowLoading and onHideLoading restate BaseView2.LoadingListener with the same
         * signatures, so they add no new methods.
         */
        override fun onShowLoading()
        override fun onHideLoading()
        fun onEnabledView(isEnabled: Boolean)
    }

    interface Presenter : PresenterLifecycle<View> {
        fun validateInvitationLink(link: String)
        fun joinRoom(roomId: String)
        override fun onAttach(view: View)
        override fun onDestroy()
    }
}
