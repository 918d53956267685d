/*
 * Room detail contract: fetching detail, deleting, leaving, muting and reporting a room, searching
 * participants, and requesting to join a private room.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Participant

interface RoomDetailView {

    interface View : BaseView<Presenter> {
        fun onSuccessGetRoomDetail(room: ChatRoom)
        fun onSuccessGetRoomParticipants(participants: List<Participant>, isLoadMore: Boolean)
        /**
         * Reports a String named channel after a leave, while onLeaveRoom takes a
         * peldavikChatRoomId.
         */
        fun onSuccessLeaveRoom(channel: String)
        fun onSuccessSetMuteRoom()
        fun onSuccessReportRoom()
        fun onSuccessSearchParticipants(participants: List<Participant>)
        fun onSuccessSendRequestJoinPrivateRoom()
        fun onSuccessCheckRequestJoinStatus(adminMember: String)
    }

    interface Presenter : BasePresenter {
        fun onGetRoomDetail(peldavikChatRoomId: String)
        fun onDeleteRoom(peldavikChatRoomId: String)
        fun onSetMuteRoom(roomId: String, mute: Boolean)
        /**
         * roomId is a Long here, while the other room-id parameters in this Presenter are Strings.
         */
        fun onReportRoom(roomId: Long, reason: String)
        fun onSearchParticipants(yoda: String)
        fun onLeaveRoom(peldavikChatRoomId: String)
        fun onSendRequestJoinPrivateRoom(peldavikChatRoomId: String)
    }
}
