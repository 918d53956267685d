/*
 * Describes one participant of one chat room as a Room database row, and the same object also
 * serves as the payload for participant requests. Because the class implements seven request
 * contracts, a single instance can be passed to any of them without conversion.
 */
package com.peldavik.chat.data.payload.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.BannedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsRequestInterface
import com.peldavik.chat.data.payload.contracts.SuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.UnBannedRoomParticipantRequestInterface
import com.peldavik.chat.data.payload.contracts.UnSuspendedRoomParticipantRequestInterface

/**
 * The key combines user_id and room_id, so user 5 can have one row in room 1 and another in room
 * 2, but not two rows in room 1. Only bannedAt and suspendedAt are nullable, so Room creates every
 * other column as NOT NULL.
 */
@Entity(tableName = "room_participants", primaryKeys = ["user_id", "room_id"])
data class RoomParticipant(
    @ColumnInfo(name = "user_id")
    val id: Long,

    @ColumnInfo(name = "room_id")
    val roomId: Long,

    @ColumnInfo(name = "full_name")
    val fullName: String,

    @ColumnInfo(name = "avatar")
    val avatar: String,

    @ColumnInfo(name = "dg_user_id")
    val dgUserId: String,

    @ColumnInfo(name = "peldavik_user_id")
    val peldavikUserId: String,

    @ColumnInfo(name = "role")
    val role: String,

    @ColumnInfo(name = "banned_at")
    val bannedAt: String?,

    @ColumnInfo(name = "suspended_at")
    val suspendedAt: String?,
) : AddRoomParticipantsRequestInterface,
    RejectRoomParticipantsRequestInterface,
    BannedRoomParticipantRequestInterface,
    UnBannedRoomParticipantRequestInterface,
    SuspendedRoomParticipantRequestInterface,
    UnSuspendedRoomParticipantRequestInterface,
    KickRoomParticipantsRequestInterface
