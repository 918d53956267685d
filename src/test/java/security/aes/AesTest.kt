package security.aes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AesTest {

    private val key256 = "0123456789abcdef0123456789abcdef"
    private val key128 = "0123456789abcdef"
    private val iv = "fedcba9876543210"

    @Test
    fun aes256EncryptsToBase64ThatDecryptsBack() {
        val encrypted = Aes256Encryptor.encrypt("top secret", key256, iv)

        assertNotEquals("top secret", encrypted)
        assertEquals("top secret", AesCipher.decrypt(encrypted, key256, iv))
    }

    @Test
    fun aes128DecryptsWhatTheCipherEncryptedWithA16CharKey() {
        val encrypted = AesCipher.encrypt("hello", key128, iv)

        assertEquals("hello", Aes128Decryptor.decrypt(encrypted, key128, iv))
    }

    @Test
    fun wrongKeyOrIvLengthsAreRefusedBeforeAnyCipherWork() {
        assertEquals(
            "Secret Key length must be 32",
            assertThrows(RuntimeException::class.java) { Aes256Encryptor.encrypt("x", key128, iv) }.message
        )
        assertEquals(
            "IV Parameter length must be 16",
            assertThrows(RuntimeException::class.java) { Aes256Encryptor.encrypt("x", key256, "short") }.message
        )
        assertEquals(
            "Secret Key length must be 16",
            assertThrows(RuntimeException::class.java) { Aes128Decryptor.decrypt("x", key256, iv) }.message
        )
    }
}
