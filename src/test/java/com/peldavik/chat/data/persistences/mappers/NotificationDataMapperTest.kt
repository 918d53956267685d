package com.peldavik.chat.data.persistences.mappers

import com.google.gson.Gson
import com.peldavik.chat.domain.Translation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationDataMapperTest {

    private val mapper = NotificationDataMapper(Gson())

    private fun comment(chatType: String, extra: String = "") = """
        {"message": {"id": 42, "unique_temp_id": "u-1", "comment_before_id_str": "41", "text": "hello",
                     "unix_nano_timestamp": 1700000000123456789, "room_name": "Raid night",
                     "chat_type": "$chatType" $extra},
         "from": {"name": "Ayu", "email": "ayu@example.com", "avatar_url": "https://example.com/a.png"}}
    """.trimIndent()

    @Test
    fun pushedCommentBecomesASdkComment() {
        val result = mapper.convertFromPeldavikComment(
            Translation(peldavikRoomId = "7", peldavikComment = comment("group"))
        )!!

        assertEquals(42L, result.id)
        assertEquals(7L, result.roomId)
        assertEquals(41L, result.commentBeforeId)
        assertEquals("hello", result.message)
        assertEquals("Ayu", result.sender)
        assertEquals(1700000000123L, result.time.time)
        assertTrue(result.isGroupMessage)
        assertEquals("Raid night", result.roomName)
    }

    @Test
    fun oneToOneRoomsAreNamedAfterTheSender() {
        val result = mapper.convertFromPeldavikComment(
            Translation(peldavikRoomId = "7", peldavikComment = comment("single"))
        )!!

        assertFalse(result.isGroupMessage)
        assertEquals("Ayu", result.roomName)
    }

    @Test
    fun aCommentMissingARequiredFieldGivesNull() {
        val broken = comment("group").replace("\"text\": \"hello\",", "")

        assertNull(mapper.convertFromPeldavikComment(Translation(peldavikComment = broken)))
        assertNull(mapper.convertFromPeldavikComment(null))
    }
}
