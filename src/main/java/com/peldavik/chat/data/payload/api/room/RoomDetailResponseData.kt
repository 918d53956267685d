/*
 * Holds one room's details as parsed from a JSON API response, with Gson's @SerializedName binding
 * each Kotlin property to a snake_case key such as rooms_id or participant_limit. It carries the
 * room's identity, game, platform and visibility, along with the current user's standing in it
 * (participant, suspended, banned, muted, role) and the participant and channel counts.
 */
package com.peldavik.chat.data.payload.api.room

import com.google.gson.annotations.SerializedName

/**
 * Properties typed with ? may be absent or null in the payload. Defaults such as 0 for the
 * participant totals and "all" for notification apply only when Kotlin code calls the constructor
 * without those arguments.
 */
data class RoomDetailResponseData(
    @SerializedName("rooms_id") val roomsId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("participant_limit") val participantLimit: Int?,
    @SerializedName("game") val game: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("location") val location: String?,
    @SerializedName("is_public") val isPublic: Boolean?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("deleted_at") val deletedAt: String,
    @SerializedName("caption") val caption: String?,
    @SerializedName("is_official") val isOfficial: Boolean?,
    @SerializedName("is_participant") val isParticipant: Boolean?,
    @SerializedName("is_suspended") val isSuspended: Boolean?,
    @SerializedName("is_banned") val isBanned: Boolean?,
    @SerializedName("role") val role: String,
    @SerializedName("participant_available") val participantAvailable: Int,
    @SerializedName("creator") val creator: CreatorData?,
    @SerializedName("participant_count") val participantCount: Int,
    @SerializedName("channel_total") val channelTotal: Int,
    @SerializedName("participant_highlights") val participantHighlights: List<String>? = listOf(),
    @SerializedName("game_detail") val gameDetail: GameDetailResponse?,
    @SerializedName("invitation_url") val invitationUrl: String?,
    @SerializedName("is_muted") val isMuted: Boolean? = null,
    @SerializedName("total_active_participant") val totalActiveParticipant : Int? = 0,
    @SerializedName("total_banned_participant") val totalBannedParticipant : Int? = 0,
    @SerializedName("total_suspended_participant") val totalSuspendedParticipant : Int? =0,
    @SerializedName("total_request_join") val totalRequestJoin: Int? = 0,
    @SerializedName("notification") val notificationStatus : String? = "all"
)
