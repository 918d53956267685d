/*
 * Groups the room permission checks by area: voice, messages, room, channels and participants.
 * Each group extends the root interface, so one implementation can serve all of them and also
 * share setData. Callers give it the room and the force-admin flag through setData before asking
 * any allowed... question. The implementation decides every answer from that call.
 */
package com.peldavik.chat.app.ui.presenters.helper.userlevel

import com.peldavik.chat.domain.ChatRoom

interface RoomChatAccessManager {

    interface VoiceAccessManager : RoomChatAccessManager {
        fun allowedCallRoom(): Boolean
    }

    interface MessageAccessManager : RoomChatAccessManager {
        fun allowedSendMessage(): Boolean
        fun allowedDeleteMessageAllParticipant(): Boolean
        fun allowedToReadMessage(): Boolean
        fun allowedToSeeMention(): Boolean
    }

    interface RoomAccessManager : RoomChatAccessManager {
        fun allowedDeleteRoom(): Boolean
        fun allowedUpdateRoom(): Boolean
        fun allowedMuteRoom(): Boolean
        fun allowedLeaveRoom(): Boolean
        fun allowedReportRoom(): Boolean
        fun allowedToShowErrorModeration(): Boolean
        fun allowedToSettingRoom(): Boolean

        /**
         * Not a permission. It reports whether the user acts as admin in a room they have not
         * joined.
         */
        fun isAdminNotJoinedRoom(): Boolean
    }

    interface RoomChannelAccessManager : RoomChatAccessManager {
        fun allowedCreateChannel(): Boolean
        fun allowedDeleteChannel(): Boolean
        fun allowedUpdateChannel(): Boolean
    }

    interface RoomParticipantAccessManager : RoomChatAccessManager {
        fun allowedKickParticipant(): Boolean
        fun allowedSuspendParticipant(): Boolean
        fun allowedBannedParticipant(): Boolean
        fun allowedApproveRequestParticipant(): Boolean
        fun allowedUpdateLimitParticipant(): Boolean
        fun allowedUnBannedParticipant(): Boolean
        fun allowedUnSuspendParticipant(): Boolean
    }

    /**
     * Sets the context that all the permission answers are based on. It should be called again
     * whenever the room or the force-admin choice changes.
     */
    fun setData(room: ChatRoom, forceAsAdmin: Boolean)
}
