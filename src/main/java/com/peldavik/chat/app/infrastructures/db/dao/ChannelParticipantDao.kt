/*
 * Stores and looks up channel memberships, with lookups keyed by room, channel and user (the uid
 * column) together.
 */
package com.peldavik.chat.app.infrastructures.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peldavik.chat.data.payload.db.entities.ChannelParticipant
import io.reactivex.Single

@Dao
interface ChannelParticipantDao {

    /**
     * A duplicate key is skipped rather than replaced, and the Single then emits -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun store(channelParticipant: ChannelParticipant): Single<Long>

    @Query("SELECT * FROM channel_participants WHERE room_id = :roomId AND channel_id = :channelId AND uid = :userId")
    fun getById(roomId: Long, channelId: Long, userId: Long): ChannelParticipant?

    @Query("SELECT * FROM channel_participants")
    fun getAll(): List<ChannelParticipant>

    /**
     * Deletes the row matching the entity's primary key and returns how many rows were removed.
     */
    @Delete
    fun delete(entity: ChannelParticipant): Int

    /**
     * Matches the row by the entity's primary key and returns how many rows changed. On a
     * constraint conflict the row is skipped and 0 comes back.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(entity: ChannelParticipant): Int
}
