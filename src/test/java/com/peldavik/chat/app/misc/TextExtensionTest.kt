package com.peldavik.chat.app.misc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TextExtensionTest {

    @Test
    fun mentionMarkupBecomesDisplayText() {
        val text = "hi @[Ann|7] see #[general|3] and ##[lobby|4]"

        assertEquals("hi @Ann see 💬general and 🔊lobby", text.handleMentionToText())
    }

    @Test
    fun textWithoutMarkupIsLeftAlone() {
        assertFalse(null.containsMentions())
        assertFalse("mail me at ann@example.com".containsMentions())
        assertTrue("ping @[Ann|7]".containsMentions())
        assertEquals("plain words", "plain words".handleMentionToText())
    }
}
