/*
 * Defines the contract between a user's about screen and its presenter, covering the profile and
 * the rooms shared with that user. The View is bound to this file's Presenter through BaseView.
 * The fetch methods return Unit, while onConnected and onGetUserData answer at once.
 */
package com.peldavik.chat.app.ui.v2.views

import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.data.payload.api.room.GetRoomsInCommonRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.domain.ChatRoom
import java.io.File

interface AboutView {
  interface View : BaseView<Presenter> {
    /**
     * The file is nullable but the profile is not, so an implementation must handle a profile that
     * arrives without a file.
     */
    fun onSuccessGetProfile(file: File?, profile: Profile)
    fun onSuccessGetRoomsInCommon(totalRooms: Long, rooms: List<ChatRoom>, isLoadMore: Boolean)
  }

  interface Presenter : BasePresenter {
    fun onGetProfile(userId:String)
    fun onConnected(): Boolean
    fun onGetUserData(): UserData
    fun onGetRoomsInCommon(request: GetRoomsInCommonRequest)
  }
}
