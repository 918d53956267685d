/*
 * Works out which role the current user holds in a chat room: Admin, Creator or Participant. It
 * uses the user cache and the room's creatorId, and the role is computed only when setData runs.
 * Every permission method then checks that one stored role. Until setData is called, the role
 * stays Participant. Any room passed to the constructor does not change the role.
 */
package com.peldavik.chat.app.ui.presenters.helper.userlevel

import cj.RoomRole
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.commons.data.local.cache.UserCache
import java.util.Objects

class RoomChatAccessManagerImpl(
  private var room: ChatRoom? = null,
  private var forceAsAdmin: Boolean? = false,
) : RoomChatAccessManager.RoomAccessManager,
  RoomChatAccessManager.MessageAccessManager,
  RoomChatAccessManager.VoiceAccessManager,
  RoomChatAccessManager.RoomChannelAccessManager,
  RoomChatAccessManager.RoomParticipantAccessManager {

  private val userChatProfile: UserCache = UserCache

  /**
   * Public and writable, so a caller can override the role that setData computed.
   */
  var roles: RoomRole = RoomRole.Participant

  init {
    // The flag only takes effect once setData sets it
    forceAsAdmin = false
  }

  /**
   * The first matching branch wins. Non-guest with force gives Admin. Guest creator with force
   * gives Participant. Creator without force gives Creator. Everyone else gets Participant.
   */
  private fun setUserRoleInChatRoom() {
    // Throws NullPointerException with this message if setData has not stored a room.
    Objects.requireNonNull(room, "Room data null")

    roles = when {

      userChatProfile.isNotGuest() && forceAsAdmin!! -> RoomRole.Admin

      userChatProfile.getUserId() == room!!.creatorId -> {
        if (forceAsAdmin!!) {
          RoomRole.Participant
        } else {
          RoomRole.Creator
        }
      }

      else -> RoomRole.Participant
    }
  }

  override fun setData(room: ChatRoom, forceAsAdmin: Boolean) {
    this.room = room
    this.forceAsAdmin = forceAsAdmin
    setUserRoleInChatRoom()
  }

  /**
   * Management actions (approve, ban, kick, suspend, channels, room settings, update, delete) are
   * allowed for Creator or Admin. Messaging, calls, mute, reading and mentions are allowed for
   * Creator or Participant, so an Admin cannot send messages.
   */
  override fun allowedApproveRequestParticipant(): Boolean = isCreator() || isAdmin()

  override fun allowedBannedParticipant(): Boolean = isCreator() || isAdmin()

  override fun allowedCallRoom(): Boolean =
    isCreator() || isParticipant()

  override fun allowedCreateChannel(): Boolean = isCreator() || isAdmin()

  override fun allowedDeleteChannel(): Boolean = isCreator() || isAdmin()

  /**
   * The only check allowed for Admin alone, so a Creator cannot delete a message for every
   * participant.
   */
  override fun allowedDeleteMessageAllParticipant(): Boolean = isAdmin()

  override fun allowedDeleteRoom(): Boolean = isCreator() || isAdmin()

  override fun allowedKickParticipant(): Boolean = isCreator() || isAdmin()

  /**
   * Participant only, so a Creator cannot leave the room and neither can an Admin.
   */
  override fun allowedLeaveRoom(): Boolean =
    isParticipant()

  override fun allowedMuteRoom(): Boolean =
    isCreator() || isParticipant()

  override fun allowedReportRoom(): Boolean =
    isParticipant()

  override fun allowedSendMessage(): Boolean = isCreator() || isParticipant()

  override fun allowedSuspendParticipant(): Boolean = isCreator() || isAdmin()

  override fun allowedToReadMessage(): Boolean =
    isCreator() || isParticipant()

  override fun allowedToSeeMention(): Boolean =
    isCreator() || isParticipant()

  override fun allowedToSettingRoom(): Boolean = isCreator() || isAdmin()

  override fun allowedToShowErrorModeration(): Boolean =
    isCreator() || isParticipant()

  override fun allowedUnBannedParticipant(): Boolean = isCreator() || isAdmin()

  override fun allowedUnSuspendParticipant(): Boolean = isCreator() || isAdmin()

  override fun allowedUpdateChannel(): Boolean = isCreator() || isAdmin()

  override fun allowedUpdateLimitParticipant(): Boolean = isCreator() || isAdmin()

  override fun allowedUpdateRoom(): Boolean =
    isCreator() || isAdmin()


  /**
   * False whenever the room is null, because null == false is false.
   */
  override fun isAdminNotJoinedRoom(): Boolean {
    return isAdmin() && room?.isJoined == false
  }

  fun isAdmin(): Boolean = this.roles == RoomRole.Admin
  fun isCreator(): Boolean = this.roles == RoomRole.Creator
  fun isParticipant(): Boolean = this.roles == RoomRole.Participant
}
