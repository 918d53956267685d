/*
 * Defines the contract for another user's detail screen. It covers the profile, blocking and
 * unblocking, mute status and setting mute, and friend status by username. It also covers sending,
 * accepting and ignoring friend requests. Each presenter request returns Unit except
 * onGetUserData, and the View has a callback for each outcome.
 */
package com.peldavik.chat.app.ui.v2.views

import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.views.BasePresenter
import com.peldavik.chat.app.ui.views.BaseView
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.friend.domain.entity.friends.Friends
import java.io.File

interface UserDetailV2 {
  interface View : BaseView<Presenter> {
    /**
     * The file is nullable but the profile is not, so the View must handle a profile without a
     * file.
     */
    fun onSuccessGetProfile(file: File?, profile: Profile)
    fun onSuccessUnBlockedUser(agentUserName: String)
    /**
     * isBlocked is reported together with the username it applies to.
     */
    fun onSuccessBlockUser(isBlocked: Boolean, agentUserName: String)
    fun onSuccesGetStatusMute(isMuted: Boolean)
    fun onSuccessSetMute(muted: Boolean)
    fun onSuccessGetStatusFriendByUsername(entity: Friends)
    fun onSuccessSendFriendRequest()
    fun onSuccessIgnoreFriendRequest()
    fun onSuccessAcceptFriendRequest()
  }

  interface Presenter : BasePresenter {
    fun onGetProfile(targetUsername:String)
    fun onGetUserData(): UserData
    /**
     * agentUsername and channelName are both String, so the compiler will not catch swapped
     * arguments in this method or in onBlockedUser.
     */
    fun onUnBlockedUser(agentUsername: String, channelName: String)
    fun onBlockedUser(agentUsername: String, channelName: String)
    fun onGetStatusMute(agentUserName: String)
    fun onSetMuteUser(agentUserName: String, shouldMute: Boolean)
    fun onGetStatusFriendByUsername(targetUsername: String)
    fun onAcceptFriendRequest(targetUsername: String)
    fun onSendFriendRequest(targetUsername: String)
    fun onIgnoreFriendRequest(targetUsername: String)
    }
}
