/*
 * Reads and writes cached channel rows, where dg_room_id ties a channel to its parent room and
 * channel_room_id is a separate id that is looked up on its own. Inserts, the channel_room_id
 * lookup and deletes return RxJava types that run only when subscribed. The list, single-row and
 * update methods return plain values and run on the calling thread.
 */
package com.peldavik.chat.app.infrastructures.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peldavik.chat.data.payload.db.entities.Channel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ChannelDao {
    /**
     * With IGNORE, an insert whose key already exists leaves the stored row untouched and the
     * Single emits -1 instead of a row id. Changes to a known channel must therefore go through
     * updateChannel.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertChannel(channel: Channel): Single<Long>

    @Query("SELECT * FROM channels WHERE dg_room_id = :roomId")
    fun getChannelsByRoomId(roomId: Long): List<Channel>

    @Query("SELECT * FROM channels")
    fun getChannels(): List<Channel>

    /**
     * Returns null when no row matches both ids, for example a channel id that belongs to a
     * different room.
     */
    @Query("SELECT * FROM channels WHERE dg_room_id = :roomId AND id = :channelId")
    fun getChannelById(roomId: Long, channelId: Long): Channel?

    @Query("SELECT * FROM channels WHERE channel_room_id = :channelRoomId")
    fun getChannelByChannelRoomId(channelRoomId: Long): Maybe<Channel>

    /**
     * Overwrites every listed column of the row with this id, writing NULL for any null argument,
     * and leaves unread_counts as is. The Int is the number of rows changed, which is 0 when the
     * id is unknown.
     */
    @Query("UPDATE channels SET name = :name, channel_room_id = :roomId, dg_room_id = :dgRoomId, unique_id = :uniqueId, is_public = :isPublic, is_chatable = :isChatable, is_participant = :isParticipant, can_chat = :canChat, type = :type, is_general = :isGeneral WHERE id = :id")
    fun updateChannel(id: Long,
                      name: String,
                      roomId: Long,
                      dgRoomId: Long,
                      uniqueId: String,
                      isPublic: Boolean?,
                      isChatable: Boolean?,
                      isParticipant: Boolean?,
                      canChat: Boolean?,
                      type: String?,
                      isGeneral: Boolean?): Int

    /**
     * Touches only unread_counts, so it does not interfere with the values written by
     * updateChannel.
     */
    @Query("UPDATE channels SET unread_counts = :unreadCounts WHERE id = :id")
    fun updateUnreadCounts(id: Long, unreadCounts: Int): Int

    @Query("DELETE FROM channels WHERE dg_room_id = :roomId AND id = :channelId")
    fun deleteChannel(roomId: Long, channelId: Long): Completable

    @Query("DELETE FROM channels WHERE dg_room_id = :roomId")
    fun deleteChannelsByRoomId(roomId: Long): Completable

}
