package com.peldavik.chat.app.infrastructures.encrypters

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatEncryptersTest {

    @Test
    fun simpleEncrypterReadsBackWhatItWrote() {
        val encrypter = SimpleEncrypter()

        val stored = encrypter.encrypt("fcm-token-123")

        assertNotEquals("fcm-token-123", stored)
        assertEquals("fcm-token-123", encrypter.decrypt(stored))
    }

    @Test
    fun simpleEncrypterGivesEmptyTextForWhatItCannotDecrypt() {
        assertEquals("", SimpleEncrypter().decrypt("not a cipher text"))
    }

    @Test
    fun sharedPreferenceTokensRoundTripThroughTripleDes() {
        val stored = DGEncrypter.sharedPreferenceEncryption("access-token-abc")

        assertNotEquals("access-token-abc", stored)
        assertEquals("access-token-abc", DGEncrypter.sharedPreferenceDecryption(stored))
    }

    @Test
    fun sharedPreferenceDecryptionOfForeignTextIsEmpty() {
        assertEquals("", DGEncrypter.sharedPreferenceDecryption("QUJD"))
    }

    @Test
    fun base64BreaksLongOutputWithSpacesAndReadsItBack() {
        val data = ByteArray(60) { it.toByte() }

        val encoded = DGEncrypter.Base64.encode(data)

        assertEquals(' ', encoded[60])
        assertEquals(data.toList(), DGEncrypter.Base64.decode(encoded).toList())
    }
}
