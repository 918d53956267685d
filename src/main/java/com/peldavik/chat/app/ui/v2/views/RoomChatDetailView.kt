/*
 * Defines the contract for a room's detail screen. It covers loading detail, leaving, deleting,
 * notification settings and reporting. getRoomAccess returns the concrete
 * RoomChatAccessManagerImpl, not an interface.
 */
package com.peldavik.chat.app.ui.v2.views

import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.presenters.helper.userlevel.RoomChatAccessManagerImpl
import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.domain.ChatRoom

interface RoomChatDetailView {
  interface View : BaseView<Presenter> {
    fun onSuccessGetRoomDetail(room: ChatRoom)
    fun onSuccessLeaveRoom(id: String)
    fun onSuccessSetNotificationChatRoom(id: String)
    fun onSuccessReportRoom()
  }

  interface Presenter : BasePresenter {
    fun onGetRoomDetail(roomId:String, isLoadMore:Boolean)
    fun onGetUserData(): UserData
    fun onDeleteRoom(roomId: String)
    fun onLeaveRoom(roomId: String)
    fun setNotificationChatRoom(chatRoomID: String, value: String)
    /**
     * The room id is a Long here but a String in the other methods, so callers may need to convert
     * it.
     */
    fun onReportRoom(roomId: Long, reason: String)
    fun getRoomAccess(): RoomChatAccessManagerImpl
    }
}
