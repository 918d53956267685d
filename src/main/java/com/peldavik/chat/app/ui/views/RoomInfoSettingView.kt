package com.peldavik.chat.app.ui.views

import android.net.Uri
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import java.io.File
import annotations.Generated

@Generated
interface RoomInfoSettingView {
    interface View: BaseView<RoomInfoSettingView.Presenter> {
        fun onSuccessGetRoomDetail(data: ChatRoom)
        fun onSuccessUpdateRoom(data: ChatRoom)
        fun onSuccessUploadRoomImage(data: Uri)
        fun onSuccessDeleteRoom(roomId: String)
        fun onSuccessGetGames(data: List<Game>, isLoadMore: Boolean)
    }
    interface Presenter : BasePresenter {
        fun onGetRoomDetail(roomId: String)
        fun onUpdateRoom(data: ChatRoom)
        fun onUploadRoomImage(data: File)
        fun onDeleteRoom(roomId: String)
        fun onGetGames()
    }
}
