/*
 * Defines the Room entity for the channel_participants table, keyed by id and carrying room_id,
 * channel_id and uid columns alongside profile and role data. The same class also serves as the
 * add and kick participant request payloads.
 */
package com.peldavik.chat.data.payload.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsRequestInterface

/**
 * All properties are read-only and none has a default, so every field must be supplied; only
 * bannedAt, suspendedAt and canChat accept null.
 */
@Entity(tableName = "channel_participants")
data class ChannelParticipant(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "room_id") val roomId: Long,
    @ColumnInfo(name = "channel_id") val channelId: Long,
    @ColumnInfo(name = "uid") val uid: Long,
    @ColumnInfo(name = "full_name") val fullName: String,
    @ColumnInfo(name = "avatar") val avatar: String,
    @ColumnInfo(name = "dg_user_id") val dgUserId: String,
    @ColumnInfo(name = "peldavik_user_id") val peldavikUserId: String,
    @ColumnInfo(name = "role") val role: String,
    @ColumnInfo(name = "banned_at") val bannedAt: String?,
    @ColumnInfo(name = "suspended_at") val suspendedAt: String?,
    @ColumnInfo(name = "can_chat") val canChat: Boolean?
) : AddChannelParticipantsRequestInterface, KickChannelParticipantsRequestInterface
