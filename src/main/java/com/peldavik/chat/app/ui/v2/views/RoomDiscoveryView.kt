/*
 * Defines the contract for discovering rooms, filtered by a parameter map, along with game lookup.
 * It also covers checking whether a room can be entered or is already joined. The View receives a
 * total count with each room list, plus a flag for the loading dialog.
 */
package com.peldavik.chat.app.ui.v2.views

import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.StatusRoomJoined

interface RoomDiscoveryView {
  interface View : BaseView<Presenter> {
    fun showLoadingDialog(statesLoadingDialog: Boolean)
    fun onSuccessGetRooms(totalRooms: Long, rooms: List<ChatRoom>)
    fun onSuccessGetGame(game: Game)
    fun onLaunchTeaserJoinRoom(room: ChatRoom)
    fun onLaunchRoom(room: ChatRoom)
    /**
     * The status comes back together with the room it was checked for, so the View knows which
     * room it concerns.
     */
    fun onSuccessCheckStatusJoinedRoom(status: StatusRoomJoined, room: ChatRoom)
  }

  interface Presenter : BasePresenter {
    fun getRooms(params: Map<String, String>, isLoadMore:Boolean)
    fun getGames(params: String)
    fun onValidateEntryRoom(room: ChatRoom)
    fun onCheckStatusJoinedRoomByUniqueId(room: ChatRoom)
  }
}
