/*
 * Defines the contract for finding rooms and popular games. The presenter loads official rooms and
 * games and checks whether a room can be entered. The View receives the loaded lists and two ways
 * of opening a ChatRoom: a teaser join or the chat room itself.
 */
package com.peldavik.chat.app.ui.v2.views

import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game

interface FindRoomsV2 {
  interface View : BaseView<Presenter> {
    fun onSuccessLoadOfficialRooms(rooms: List<ChatRoom>)
    fun onLaunchTeaserJoinRoom(room: ChatRoom)
    fun onLaunchChatRoom(room: ChatRoom)
    fun onSuccessLoadPopularGames(games: List<Game>, isLoadMore: Boolean)
  }

  interface Presenter : BasePresenter {
    fun onLoadOfficialRooms(isLoadMore: Boolean)
    fun onLoadPopularGames(type: Int)
    fun onValidateEntryRoom(room: ChatRoom)
  }
}
