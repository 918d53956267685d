package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import annotations.Generated

@Generated
interface TopGameRoomsView {
    interface View: BaseView<TopGameRoomsView.Presenter> {
        fun onSuccessLoadGameRooms(data: List<ChatRoom>, isLoadMore: Boolean)
        fun onSuccessGetGame(data: Game)
        fun onSuccessJoin(data: ChatRoom)
    }
    interface Presenter : BasePresenter {
        fun onLoadGameRooms(param: MutableMap<String, String>, refresh: Boolean)
        fun onGetGame(gameId: String)
        fun onJoinRoom(data: ChatRoom)
    }
}
