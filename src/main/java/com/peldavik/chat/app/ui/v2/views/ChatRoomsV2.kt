/*
 * Defines the contract between the chat room list screen and its presenter, covering search,
 * refresh, and pinning or unpinning a room by id.
 */
package com.peldavik.chat.app.ui.v2.views

import androidx.paging.PagedList
import com.google.gson.Gson
import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.domain.ChatRoom

interface ChatRoomsV2 {
  interface View : BaseView<Presenter> {
    /**
     * Rooms arrive as an androidx PagedList, which loads its pages on demand instead of holding
     * one complete list.
     */
    fun onSuccessGetChatRooms(rooms: PagedList<ChatRoom>)
    fun onSuccessPinnedRoom(
      isPinned: Boolean
    )
  }

  interface Presenter : BasePresenter {
    fun onFindMyRooms(params:String)
    /**
     * Kotlin callers get false when they omit isRefresh, but Java callers must always pass it.
     */
    fun onGetMyChatRooms(isRefresh:Boolean=false)
    fun onGetGson(): Gson
    fun pinnedRoom(roomId:String)
    fun unPinnedRoom(roomId:String)
  }
}
