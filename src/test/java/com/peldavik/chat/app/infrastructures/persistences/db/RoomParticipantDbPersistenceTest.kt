package com.peldavik.chat.app.infrastructures.persistences.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.peldavik.chat.app.infrastructures.db.AppDatabase
import com.peldavik.chat.app.infrastructures.db.dao.ChannelDao
import com.peldavik.chat.app.infrastructures.db.dao.ChannelParticipantDao
import com.peldavik.chat.app.infrastructures.db.dao.ChatRoomDao
import com.peldavik.chat.app.infrastructures.db.dao.ProfileDao
import com.peldavik.chat.app.infrastructures.db.dao.RoomParticipantDao
import com.peldavik.chat.data.payload.db.entities.RoomParticipant
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class RoomParticipantDbPersistenceTest {

    /** An in-memory participant table keyed like the real one (room id, user id). */
    private class Table : RoomParticipantDao {
        val rows = linkedMapOf<Pair<Long, Long>, RoomParticipant>()
        var bannedWrites = mutableListOf<String?>()

        override fun store(roomParticipant: RoomParticipant): Single<Long> = Single.fromCallable {
            val key = roomParticipant.roomId to roomParticipant.id
            if (rows.containsKey(key)) -1L else { rows[key] = roomParticipant; 100L + rows.size }
        }
        override fun getById(roomId: Long, id: Long) = rows[roomId to id]
        override fun getAll(roomId: Long) = rows.values.filter { it.roomId == roomId }
        override fun delete(roomId: Long, userId: Long) = Completable.fromAction { rows.remove(roomId to userId) }
        override fun deleteByRoomId(roomId: Long) = Completable.fromAction { rows.keys.removeAll { it.first == roomId } }
        override fun update(entity: RoomParticipant): Int {
            val key = entity.roomId to entity.id
            return if (rows.containsKey(key)) { rows[key] = entity; 1 } else 0
        }
        override fun updateSuspendedStatus(suspendedAt: String?, roomId: Long, userId: Long): Int {
            val row = rows[roomId to userId] ?: return 0
            rows[roomId to userId] = row.copy(suspendedAt = suspendedAt)
            return 1
        }
        override fun updateBannedStatus(bannedAt: String?, roomId: Long, userId: Long): Int {
            bannedWrites.add(bannedAt)
            val row = rows[roomId to userId] ?: return 0
            rows[roomId to userId] = row.copy(bannedAt = bannedAt)
            return 1
        }
    }

    private class Db(val table: Table) : AppDatabase() {
        override fun roomParticipantDao(): RoomParticipantDao = table
        override fun chatRoomDao(): ChatRoomDao = throw UnsupportedOperationException()
        override fun channelDao(): ChannelDao = throw UnsupportedOperationException()
        override fun channelParticipantDao(): ChannelParticipantDao = throw UnsupportedOperationException()
        override fun profileDao(): ProfileDao = throw UnsupportedOperationException()
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper = throw UnsupportedOperationException()
        override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, "room_participants")
        override fun clearAllTables() {}
    }

    private val table = Table()
    private val persistence = RoomParticipantDbPersistence(Db(table))

    private fun participant(bannedAt: String? = null, role: String = "member", suspendedAt: String? = null) =
        RoomParticipant(7, 40, "Ann Lee", "a.png", "dg-7", "p-7", role, bannedAt, suspendedAt)

    @Test
    fun newParticipantIsStoredAndReadBack() {
        val response = persistence.addParticipants(participant(), "40").blockingFirst()

        assertEquals(101L, response.id)
        assertEquals("Ann Lee", persistence.getParticipantById("40", "7").blockingFirst().data.fullName)
    }

    @Test
    fun knownParticipantIsUpdatedInPlace() {
        persistence.addParticipants(participant(), "40").blockingFirst()

        val response = persistence.addParticipants(participant(role = "admin"), "40").blockingFirst()

        assertEquals(1L, response.id)
        assertEquals("admin", table.rows[40L to 7L]!!.role)
    }

    @Test
    fun banAndUnbanOfAKnownParticipantOnlyTouchBannedAt() {
        persistence.addParticipants(participant(), "40").blockingFirst()

        persistence.banParticipants(participant(bannedAt = "2024-05-01"), "40").blockingFirst()
        assertEquals("2024-05-01", table.rows[40L to 7L]!!.bannedAt)

        persistence.unBanParticipants(participant(bannedAt = "2024-05-01"), "40").blockingFirst()
        assertEquals(null, table.rows[40L to 7L]!!.bannedAt)
        assertEquals(listOf("2024-05-01", null), table.bannedWrites)
    }

    @Test
    fun unsuspendOfASuspendedParticipantClearsSuspendedAt() {
        persistence.addParticipants(participant(), "40").blockingFirst()
        persistence.suspendParticipants(participant(suspendedAt = "2024-05-01 10:00:00"), "40").blockingFirst()
        assertEquals("2024-05-01 10:00:00", table.rows[40L to 7L]!!.suspendedAt)

        persistence.unsuspendParticipants(participant(suspendedAt = "2024-05-01 10:00:00"), "40").blockingFirst()
        assertEquals(null, table.rows[40L to 7L]!!.suspendedAt)
    }
}
