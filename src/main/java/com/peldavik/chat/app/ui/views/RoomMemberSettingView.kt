package com.peldavik.chat.app.ui.views

import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Participant
import java.text.ParseException
import annotations.Generated

@Generated
interface RoomMemberSettingView {
    interface View: BaseView<RoomMemberSettingView.Presenter> {
        fun onSuccessGetRoomMembers(data: List<Participant>)
        fun onSuccessGetParticipantsSuspended(data: List<Participant>)
        fun onSuccessGetParticipantsBanned(data: List<Participant>)
        fun onSuccessGetParticipantsRequestJoin(data: List<Participant>)
        fun onSuccessKickParticipant(data: Participant)
        @Throws(ParseException::class)
        fun onSuccessBanParticipant(data: Participant, reason: String)
        @Throws(ParseException::class)
        fun onSuccessUnbanParticipant(data: Participant)
        fun onSuccessAcceptParticipant(data: Participant)
        fun onSuccessRejectParticipant(data: Participant)
        @Throws(ParseException::class)
        fun onSuccessSuspendParticipant(data: Participant, reason: String)
        fun onSuccessUnsuspendParticipant(data: Participant)
        fun onUpdateStateTabMember(data: ChatRoom)
        fun onSuccessUpdateRoom()
        fun onSuccessGetRoom(data: ChatRoom)
    }
    interface Presenter : BasePresenter {
        fun onGetRoomMembers(roomId: String, isAdmin: Boolean)
        fun onKickParticipant(roomId: String, data: Participant)
        fun onBanParticipant(roomId: String, data: Participant)
        fun onUnbanParticipant(roomId: String, data: Participant)
        fun onSuspendParticipant(roomId: String, data: Participant)
        fun onUnsuspendParticipant(roomId: String, data: Participant)
        fun onUpdateRoom(data: ChatRoom)
        fun getRoomAccess(): RoomChatAccessManagerImpl
    }
}
