/*
 * Keeps the participant list of each chat room, with one row per room_id and user_id pair. Rows
 * are added with store, changed either as a whole through update or one field at a time through
 * the suspension and ban setters, and removed singly or per room. The insert and the deletes
 * return RxJava types that run only on subscription.
 */
package com.peldavik.chat.app.infrastructures.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.peldavik.chat.data.payload.db.entities.RoomParticipant
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface RoomParticipantDao {

    /**
     * An existing participant is kept as is, and the Single emits -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun store(roomParticipant: RoomParticipant): Single<Long>

    @Query("SELECT * FROM room_participants WHERE room_id = :roomId AND user_id = :id")
    fun getById(roomId: Long, id: Long): RoomParticipant?

    @Query("SELECT * FROM room_participants WHERE room_id = :roomId")
    fun getAll(roomId: Long): List<RoomParticipant>

    /**
     * Removes one user from one room, and leaves that user's rows in other rooms untouched.
     */
    @Query("DELETE FROM room_participants WHERE room_id = :roomId AND user_id = :userId")
    fun delete(roomId: Long, userId: Long): Completable

    @Query("DELETE FROM room_participants WHERE room_id = :roomId")
    fun deleteByRoomId(roomId: Long): Completable

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(entity: RoomParticipant): Int

    /**
     * The parameter order is value, then roomId, then userId, and passing null clears
     * suspended_at. Returns 0 when the pair has no row.
     */
    @Query("UPDATE room_participants SET suspended_at = :suspendedAt WHERE room_id = :roomId AND user_id = :userId")
    fun updateSuspendedStatus(suspendedAt: String?, roomId: Long, userId: Long): Int

    /**
     * Works like updateSuspendedStatus but writes banned_at, where null clears the ban time.
     */
    @Query("UPDATE room_participants SET banned_at = :bannedAt WHERE room_id = :roomId AND user_id = :userId")
    fun updateBannedStatus(bannedAt: String?, roomId: Long, userId: Long): Int
}
