package hashing

import java.security.MessageDigest

/**
 * Hex digests of strings.
 */
object HashUtils {
    /** MD5 of the UTF-8 bytes, as 32 lower-case hex digits. */
    @JvmStatic
    fun toMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
