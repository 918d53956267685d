package com.peldavik.chat.data.payload.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.peldavik.chat.data.payload.contracts.CreateRoomRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateRoomRequestInterface

/**
 * Column names, not property names, define the stored schema: currentChannelId maps to
 * "current_channel", caption to "room_caption" and qiscsuCommentId to "peldavik_comments_id", so
 * renaming a property is harmless, but changing a column name or type needs a Room migration. The
 * defaults (totalMembers 1, counts 0, strings "") apply only when a room is built in Kotlin, not
 * to stored NULLs. The var fields are part of equals and hashCode, so changing one alters equality
 * and hashing.
 */
@Entity(tableName = "chat_rooms")
data class ChatRoom(
    @PrimaryKey
    @ColumnInfo(name = "chat_room_id")
    val id: Long,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "creator_id")
    val creatorId: Long,
    @ColumnInfo(name = "creator")
    val creator: String,
    @ColumnInfo(name = "region")
    val region: String,
    @ColumnInfo(name = "avatar")
    val avatar: String,
    @ColumnInfo(name = "game")
    val game: String?,
    @ColumnInfo(name = "platform")
    val platform: String?,
    @ColumnInfo(name = "is_joined")
    var isJoined: Boolean?,
    @ColumnInfo(name = "is_public")
    val isPublic: Boolean?,
    @ColumnInfo(name = "invitation_url")
    val invitationUrl: String?,
    @ColumnInfo(name = "member_limit")
    val memberLimit: Int?,
    @ColumnInfo(name = "total_members")
    var totalMembers: Int? = 1,
    @ColumnInfo(name = "total_available_members")
    var totalAvailableMembers: Int?,
    @ColumnInfo(name = "unread_counts")
    var unreadCounts: Int?,
    @ColumnInfo(name = "is_muted")
    var isMuted: Boolean? = null,
    @ColumnInfo(name = "is_suspended")
    var isSuspended: Boolean? = null,
    @ColumnInfo(name = "is_banned")
    var isBanned: Boolean? = null,
    @ColumnInfo(name = "current_channel")
    var currentChannelId: Long? = null,
    @ColumnInfo(name = "unique_id")
    val uniqueId: String? = "",
    @ColumnInfo(name = "last_channel_name")
    val lastChannelName: String? = "",
    @ColumnInfo(name = "message")
    val message: String? = "",
    @ColumnInfo(name = "type")
    val type: String? = "",
    @ColumnInfo(name = "time")
    val time: Long? = null,
    @ColumnInfo(name = "is_official")
    val isOfficial: Boolean? = false,
    @ColumnInfo(name = "room_caption")
    val caption: String? = "",
    @ColumnInfo(name = "total_active_participant")
    val totalActiveParticipant: Int? = 0,
    @ColumnInfo(name = "total_banned_participant")
    val totalBannedParticipant: Int? = 0,
    @ColumnInfo(name = "total_suspended_participant")
    val totalSuspendedParticipant: Int? = 0,
    @ColumnInfo(name = "total_request_join")
    val totalRequestJoin: Int? = 0,
    @ColumnInfo(name = "notification_status")
    val notificationStatus: String? = "",
    @ColumnInfo(name = "peldavik_comments_id")
    val qiscsuCommentId: Long? = 0L,
    @ColumnInfo(name = "pinned_at")
    val pinnedAt: Long? = null
) : CreateRoomRequestInterface, UpdateRoomRequestInterface
