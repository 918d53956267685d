package com.peldavik.chat.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NotificationModelTest {

    @Test
    fun aPushWithoutTranslationHasNoRoomAndOneWithTheEnglishRoomKeepsIt() {
        assertNull(NotificationModel(title = "Promo", body = "Top-up hari ini").getRoomId())

        val inRoom = NotificationModel(
            translation = FirebaseNotificationTranslationModel(en = Translation(peldavikRoomId = "42"))
        )
        assertEquals(42, inRoom.getRoomId())
    }
}
