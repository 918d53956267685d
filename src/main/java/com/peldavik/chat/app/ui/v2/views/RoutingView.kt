/*
 * Defines the contract for routing an incoming entry to its destination. The steps are auth
 * checks, resolving a room and channel from a unique id and entity data, loading a game or a
 * personal chat room, and checking block status with a friend. Most lookups have their own failure
 * callback on the View.
 */
package com.peldavik.chat.app.ui.v2.views

import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Game
import com.peldavik.friend.domain.entity.friends.Friends

interface RoutingView {
  interface View : BaseView<Presenter> {
    fun onErrorAuthChat(error: Throwable)
    fun onSuccessAuthChat()
    fun onNeedAuthApp()
    fun onSuccessGetRoomAndChannel(chatRoom: ChatRoom, channel: Channel)
    fun gotoNotFoundView()
    fun onSuccessGetGame(game: Game)
    /**
     * The failure gets the requested gameId, since no Game exists to pass.
     */
    fun onErrorGetGame(gameId: String)
    /**
     * message is nullable even on success, so a found chat room may have no DirectMessage.
     */
    fun onSuccessGetDetailPersonalChatRoom(message: DirectMessage?)
    fun onErrorGetDetailPersonalChatRoom()
    fun onSuccessCheckStatusBlock(friends: Friends)
  }

  interface Presenter : BasePresenter {
    fun onCheckAuth()
    fun onAuthChatRoom()
    fun onGetRoomAndChannel(uniqueId: String, entityData: String)
    fun onGetGame(gameId: String)
    fun onCheckStatusFriend(channelId: String)
    fun onGetDetailPersonalChatRoom(roomId: String)
    }
}
