package com.peldavik.chat.app.ui.views

import app.error.AppError
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.StatusRoomJoinedItem
import com.peldavik.commons.ui.base.BaseView2
import com.peldavik.commons.ui.base.PresenterLifecycle
import annotations.Generated

@Generated
interface StatusJoinedView {
    interface View: BaseView2, BaseView2.LoadingListener {
        fun onSuccessJoinRoom(data: ChatRoom, roomId:String, isJoined: Boolean)
        fun onShowBanned(statusRoom: StatusRoomJoinedItem)
        fun onShowSuspended(statusRoom: StatusRoomJoinedItem, room: ChatRoom)
        fun gotoChatRoom(data: ChatRoom)
        fun gotoTeaserRoom(data: ChatRoom)
        fun onNavigateToLogin()
        fun onError(throwable: AppError)
        fun onSuccessGetRoom(data: ChatRoom, message: String)
        fun onAttachView()
        fun onDetachView()
        override fun onShowLoading()
        override fun onHideLoading()
    }
    interface Presenter : PresenterLifecycle<View> {
        override fun onAttach(view: View)
        override fun onDestroy()
        fun onJoinRoom(data: ChatRoom?)
        fun onGotoChatRoom(room: ChatRoom?, isJoin: Boolean, isFromDeepLink: Boolean, isTeaser: Boolean)
        fun onJoinRoomByUniqueId(chatRoomExtra: String?)
    }
}
