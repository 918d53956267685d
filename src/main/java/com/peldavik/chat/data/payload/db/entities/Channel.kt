/*
 * Defines the Room entity stored in the channels table, with each property mapped to its named
 * column and id as the primary key. The same class also serves as the create and update channel
 * request payloads through its two interfaces.
 */
package com.peldavik.chat.data.payload.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.peldavik.chat.data.payload.contracts.CreateChannelRequestInterface
import com.peldavik.chat.data.payload.contracts.UpdateChannelRequestInterface

/**
 * Only unreadCounts (null) and isGeneral (false) have defaults, so the other nullable flags and
 * type must be passed explicitly, even as null.
 */
@Entity(tableName = "channels")
data class Channel(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "channel_room_id") val roomId: Long,
    @ColumnInfo(name = "dg_room_id") val dgRoomId: Long,
    @ColumnInfo(name = "unique_id") val uniqueId: String,
    @ColumnInfo(name = "unread_counts") var unreadCounts: Int? = null,
    @ColumnInfo(name = "is_public") var isPublic: Boolean?,
    @ColumnInfo(name = "is_chatable") var isChatable: Boolean?,
    @ColumnInfo(name = "is_participant") var isParticipant: Boolean?,
    @ColumnInfo(name = "can_chat") var canChat: Boolean?,
    @ColumnInfo(name = "type") var type: String?,
    @ColumnInfo(name = "is_general") var isGeneral: Boolean? = false
) : CreateChannelRequestInterface, UpdateChannelRequestInterface
