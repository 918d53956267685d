package com.peldavik.chat.app.ui.views

import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.StatusRoomJoined
import java.io.File
import annotations.Generated

@Generated
interface UserDetailView {
    interface View: BaseView<UserDetailView.Presenter> {
        fun onSuccessGetProfile(avatar: File?, data: Profile)
        fun onSuccessGetRoomsInCommon(data: List<ChatRoom>, isLoadMore: Boolean)
        fun onSuccessSetMute(isMute: Boolean)
        fun onSuccessCheckStatusJoinedRoom(data: StatusRoomJoined, room: ChatRoom)
    }
    interface Presenter : BasePresenter {
        fun onGetProfile(userId: String)
        fun onGetRoomsInCommon(param: GetRoomsInCommonRequest)
        fun onSetMuteUser(uid: String, isMute: Boolean)
        fun onCheckStatusJoinedRoomByUniqueId(room: ChatRoom)
    }
}
