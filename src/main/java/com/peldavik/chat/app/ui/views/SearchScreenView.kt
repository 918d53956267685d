package com.peldavik.chat.app.ui.views

import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Friend
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Region
import annotations.Generated

@Generated
interface SearchScreenView {
    interface View: BaseView<SearchScreenView.Presenter> {
        fun onSuccessGetFriends(data: List<Friend>, isLoadMore: Boolean, isEndList: Boolean)
        fun onSuccessGetGames(data: List<Game>, isEndList: Boolean)
        fun onSuccessGetRegions(data: List<Region>, isEndList: Boolean)
        fun onSuccessGetPlatforms(data: List<GamePlatform>, isEndList: Boolean)
        fun onSuccessGetChatRooms(data: List<ChatRoom>, isEndList: Boolean)
        fun onSuccessJoinRoom(data: ChatRoom)
    }
    interface Presenter : BasePresenter {
        fun onGetFriends(query: String)
        fun onGetGames(query: String)
        fun onGetRegions(query: String)
        fun onGetPlatforms(query: String)
        fun onGetChatRooms(param: MutableMap<String, String>, refresh: Boolean)
        fun onJoinRoom(data: ChatRoom)
    }
}
