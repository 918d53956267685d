package com.peldavik.chat.data.payload.api.room

import com.google.gson.annotations.SerializedName
import annotations.Generated

@Generated
data class RoomResponseData(

        val roomsId: Int,
        val name: String,
        val creator: CreatorData,
        val region: String? = "",
        val game: String,
        val avatar: String,
        @SerializedName("caption")
        val caption: String?,
        val unreadCount: Int?,
        val isJoined: Boolean?,
        val isPublic: Boolean?,
        val isOfficial: Boolean?,
        @SerializedName("is_suspended")
        val isSuspended: Boolean?,
        @SerializedName("is_banned")
        val isBanned: Boolean?,
        val isMuted: Boolean?,
        @SerializedName("participant_total")
        val participantTotal: Int?,
        val participantAvailable: Int?,
        val participantLimit: Int?,
        @SerializedName("participant_highlights")
        val participantsHighlight: MutableList<String>? = arrayListOf(),
        @SerializedName("members")
        val membersParticipant: MutableList<String>? = arrayListOf(),
        val invitationUrl: String?,
        @SerializedName("channel_total")
        val channelTotal: Int?,
        @SerializedName("channel_general")
        val generalChannel: RoomChannelResponse? = null,
        @SerializedName("game_detail")
        val gameDetail: GameDetailResponse? = null,
        val lastInfo: LastInfoRoomResponse? = null,
        val platform: String,
        @SerializedName("pinned_at")
        val pinnedAt: String? = null
)
