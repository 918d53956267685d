package com.peldavik.chat.app.misc

import android.os.Parcelable
import com.peldavik.chat.domain.GameInfo
import kotlinx.parcelize.Parcelize

/**
 * A room or a direct message as an intent extra: groups carry the room fields, direct messages the
 * target's. id is the room id as a string.
 */
@Parcelize
data class ParcelableChatRoom(
    val id: String,
    val uniqueId: String? = "",
    val isGroup: Boolean? = false,
    val isPublic: Boolean? = false,
    val isOfficial: Boolean? = false,
    val isSuspended: Boolean? = false,
    val isGeneral: Boolean? = false,
    val isJoined: Boolean? = false,
    val title: String? = "",
    val avatar: String? = "",
    val creatorId: Long? = 0,
    val creator: String? = "",
    var totalMembers: Int? = 1,
    val toChannelId: Long? = null,
    val isNewMessage: Boolean? = false,
    val channelTotal: Int? = 0,
    val gameInfo: GameInfo? = null,
    val caption: String? = "",
    val isMuted: Boolean? = false,
    val notificationStatus: String? = "",
    val targetId: String? = "",
    var isBlocking: Boolean? = false,
    val isBlockedMe: Boolean? = false,
    val targetLastActive: String? = "",
    val lastActiveDescription: String? = "",
    val unreadCount: Int? = 0,
    val username: String? = "",
    val fullName: String? = "",
    val peldavikUserId: String? = ""
) : Parcelable {
    /**
     * The other user's chat id for a personal chat: the direct message's target, else the
     * peldavik user id the screen was opened with.
     */
    val userId: String?
        get() = if (!targetId.isNullOrEmpty()) targetId else peldavikUserId

    /** The room's notification setting is "all" (the other values: "mention", "mute"). */
    val isNotificationAll: Boolean
        get() = notificationStatus == "all"
}
