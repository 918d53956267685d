/*
 * Defines the contract between the gate-room screen and its presenter. View holds the callbacks
 * the presenter drives for each landing outcome, and Presenter holds the entry points the screen
 * calls.
 */
package com.peldavik.chat.app.ui.v2.fragments.gate_room

import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.StatusRoomJoinedItem
import com.peldavik.commons.ui.base.BaseView2
import com.peldavik.commons.ui.base.PresenterLifecycle
import app.error.AppError

interface GateEnterRoomView {
    interface View : BaseView2 {
        fun onAttachView()
        fun onDetachView()
        fun onDismiss()
        fun onError(appError: AppError)
        /**
         * The channel is passed only by the room-and-channel path; every other route leaves it
         * null.
         */
        fun onGotoChatRoom(room: ChatRoom, channel: Channel? = null)
        fun onGotoTeaserJoinRoom(chatRoom: ChatRoom)
        fun onShowSuspended(chatRoom: ChatRoom, statusRoomJoinedItem: StatusRoomJoinedItem)
        fun onShowBanned(statusRoomJoinedItem: StatusRoomJoinedItem)
        fun onSuccessGetRoom(chatRoom: ChatRoom)
        fun gotoNotFoundView()
    }

    interface Presenter : PresenterLifecycle<View> {
        /**
         * forceEnterChatRoom is only carried through the login retry and is otherwise unread by
         * the presenter.
         */
        fun gotoChatRoom(chatRoom: ChatRoom, forceEnterChatRoom: Boolean,
                         enableDgAdmin: Boolean, isInvitation: Boolean)
        override fun onAttach(view: View)
        override fun onDestroy()
        fun onGetRoomAndChannel(roomId: String, channeld: String)
    }
}
