/*
 * Declares the chat room list contract: loading, searching and fetching rooms, joining by link or
 * by room, deep-link state, an auth check, and join-status checks. The View receives lists with
 * isLoadMore flags, single rooms, join outcomes, and message and deletion events keyed by room id.
 */
package com.peldavik.chat.app.ui.views

import android.net.Uri
import com.peldavik.chat.app.misc.TypeJoined
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.StatusRoomJoined

interface ChatRoomsView {

    interface View : BaseView<Presenter> {
        fun onSuccessLoadChatRooms(rooms: List<ChatRoom>, isLoadMore: Boolean)
        fun onSuccessLoadTopGames(games: List<Game>, isLoadMore: Boolean)
        fun onSuccessLoadRecommendedRooms(rooms: List<ChatRoom>, isLoadMore: Boolean)
        fun onSuccessSearchChatRoom(rooms: List<ChatRoom>)
        fun onSuccessGetChatRoom(room: ChatRoom)
        fun onSuccessGetRoomDetail(room: ChatRoom)
        fun onAlreadyJoinRoom()
        fun onErrorNotFound()
        fun onSuccessJoinViaLink(room: ChatRoom)
        /**
         * Success and error both carry the same baseUrl, token and path that onCheckAuth receives,
         * so either branch has them.
         */
        fun onSuccessCheckAuth(baseUrl: String, token: String, path: Uri)
        fun onErrorCheckAuth(baseUrl: String, token: String, path: Uri)
        fun onSuccessCheckStatusJoinedRoom(status: StatusRoomJoined, room: ChatRoom)
        /**
         * The two message callbacks take a nullable Long room id, while onRoomDeleted takes a
         * non-null one.
         */
        fun onIncomingMessage(roomId: Long?)
        fun onReadingMessgage(roomId: Long?)
        fun onRoomIsPrivate(room: ChatRoom)
        fun onRoomDeleted(roomId: Long)
        /**
         * Carries typeJoined, peldavikChatRoomId and uniqueId, the same values taken by
         * onCheckStatusJoinedRoomWithUniqueId.
         */
        fun onSuccessCheckStatusJoinedRoomByUniqueId(
            typeJoined: TypeJoined,
            status: StatusRoomJoined,
            room: ChatRoom,
            peldavikChatRoomId: String,
            uniqueId: String
        )

        fun onRoomInfoUpdated(it: ChatRoom)
    }

    interface Presenter : BasePresenter {
        fun onLoadTopGames()
        fun onLoadRecommendedRooms()
        fun onLoadChatRooms()
        fun onSearchChatRooms(searchTerm: String)
        /**
         * onGetChatRoom takes a Long id, while onGetRoomDetail takes a String.
         */
        fun onGetChatRoom(roomId: Long)
        fun onGetRoomDetail(roomId: String)
        fun onJoinViaLink(url: String)
        fun onJoinViaRoomId(room: ChatRoom)
        fun onSetDeepLink(deepLink: String)
        fun onSetIsDeepLink(isDeeplink: Boolean)
        fun onCheckAuth(baseUrl: String, token: String, path: Uri)
        fun onCheckStatusJoinedRoomWithUniqueId(
            uniqueId: String,
            room: ChatRoom,
            isLoadMore: Boolean,
            typeJoined: TypeJoined,
            peldavikChatRoomId: String
        )

        fun onDeleteRoom(roomId: String)
        /**
         * Takes only the room, unlike onCheckStatusJoinedRoomWithUniqueId, which also needs the
         * unique id, the isLoadMore and typeJoined values, and peldavikChatRoomId.
         */
        fun onCheckStatusJoinedRoomByUniqueId(room: ChatRoom)
    }
}
