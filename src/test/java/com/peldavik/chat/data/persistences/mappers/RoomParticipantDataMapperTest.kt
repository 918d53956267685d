package com.peldavik.chat.data.persistences.mappers

import com.peldavik.chat.data.payload.db.entities.RoomParticipant
import com.peldavik.chat.data.payload.db.participant.GetRoomParticipantResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class RoomParticipantDataMapperTest {

    @Test
    fun aStoredMemberBannedAtNoonKeepsFullNameAndNoonBanTime() {
        val stored = RoomParticipant(7, 40, "Ann Lee", "a.png", "dg-7", "p-7", "member", "2024-05-01 12:30:00", null)

        val participant = RoomParticipantDataMapper().convertParticipant(GetRoomParticipantResponse(stored))

        assertEquals("Ann Lee", participant.fullName)
        val banned = Calendar.getInstance().apply { time = participant.bannedAt!! }
        assertEquals(12, banned.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, banned.get(Calendar.MINUTE))
    }
}
