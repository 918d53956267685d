/*
 * Join room contract: loading top games and recommended rooms, fetching room detail, joining by
 * link or by room, a deep-link flag and string, an auth check, and join-status checks by id or by
 * unique id. The single status callback carries the join type, status, room and both ids.
 */
package com.peldavik.chat.app.ui.views

import com.peldavik.chat.app.misc.TypeJoined
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.StatusRoomJoined

interface JoinChatRoomView {

    interface View : BaseView<Presenter> {
        fun onSuccessLoadTopGames(games: List<Game>, isLoadMore: Boolean)
        fun onSuccessLoadRecommendedRooms(rooms: List<ChatRoom>, isLoadMore: Boolean)
        fun onSuccessGetRoomDetail(room: ChatRoom)
        fun onAlreadyJoinRoom(room: ChatRoom)
        fun onErrorNotFound()
        fun onSuccessJoinViaLink(it: ChatRoom)
        /**
         * token and path are nullable Strings, the same types onCheckAuth takes, so both callbacks
         * must handle null.
         */
        fun onSuccessCheckAuth(baseUrl: String, token: String?, path: String?)
        fun onErrorCheckAuth(baseUrl: String, token: String?, path: String?)
        /**
         * peldavikChatRoomId and uniqueId are non-null here, though each status check takes one of
         * them as String?, so a caller forwarding those values must resolve null first.
         */
        fun onSuccessCheckStatusJoinedRoom(
            typeJoined: TypeJoined,
            status: StatusRoomJoined,
            room: ChatRoom?,
            peldavikChatRoomId: String,
            uniqueId: String
        )
    }

    interface Presenter : BasePresenter {
        fun onLoadTopGames()
        fun onLoadRecommendedRooms()
        fun onGetRoomDetail(channelId: String)
        fun onJoinViaLink(it: String)
        fun onJoinViaRoomId(room: ChatRoom?)
        fun onCheckAuth(baseUrl: String, token: String?, path: String?)
        fun onSetDeepLink(deepLink: String)
        fun onSetIsDeepLink(isDeeplink: Boolean)
        /**
         * This and onCheckStatusJoinedRoomByUniqueId share the same types in a different order:
         * uniqueId comes first here, peldavikChatRoomId there. Both are Strings, so swapped
         * arguments still compile.
         */
        fun onCheckStatusJoinedRoomById(
            uniqueId: String,
            room: ChatRoom?,
            isLoadMoreData: Boolean,
            typeJoined: TypeJoined,
            peldavikChatRoomId: String?
        )

        /**
         * Here uniqueId is the nullable parameter and peldavikChatRoomId the required one, the
         * reverse of onCheckStatusJoinedRoomById.
         */
        fun onCheckStatusJoinedRoomByUniqueId(
            peldavikChatRoomId: String,
            room: ChatRoom?,
            isLoadMoreData: Boolean,
            typeJoined: TypeJoined,
            uniqueId: String?
        )
    }
}
