package com.peldavik.chat.app.misc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The room handed from the host app to the chat module ("chatRoomData" extras): the room to open
 * or join after sign-in.
 */
@Parcelize
data class ChatRoomParcel(
    val id: String = "0",
    val uniqueId: String? = "",
    val title: String? = "",
    val description: String? = null,
    val creatorId: Long? = 0,
    val creator: String? = "",
    val isGroup: Boolean? = true,
    val isPublic: Boolean? = false,
    val isJoined: Boolean? = false,
    val isSuspended: Boolean? = false,
    val totalMembers: Int? = 1,
    val isOfficial: Boolean? = false,
    val toChannelId: Long? = null,
    val isGeneral: Boolean? = false,
    val avatar: String? = ""
) : Parcelable
