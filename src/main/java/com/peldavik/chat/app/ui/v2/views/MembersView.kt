/*
 * Defines the contract for a room's member list and for checking friend status with a member by
 * username. Participants arrive wrapped in DataCollection, and connectivity and user data are
 * answered at once.
 */
package com.peldavik.chat.app.ui.v2.views

import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Participant
import com.peldavik.friend.domain.entity.friends.Friends

interface MembersView {
  interface View : BaseView<Presenter> {
    fun onSuccessGetRoomParticipants(participants: DataCollection<List<Participant>>, isLoadMore: Boolean)
    fun onSuccessCheckFriendStatus(friends: Friends)
  }

  interface Presenter : BasePresenter {
    /**
     * roomId and orderBy are both String, so the compiler will not catch swapped arguments.
     */
    fun onLoadRoomParticipant(roomId:String,orderBy: String,isLoadMore: Boolean)
    fun onConnected(): Boolean
    fun onGetUserData(): UserData
    fun onCheckFriendStatus(username: String)
    }
}
