/*
 * Computes the SHA-1 digest of a string and returns it as lowercase hex text. hash encodes the
 * input as ISO-8859-1 bytes and digests them, then convertToHex writes two characters for each of
 * the 20 result bytes, giving 40 characters.
 */
package com.peldavik.chat.app.infrastructures.hasher

import com.peldavik.chat.data.infrastructures.HasherInterface
import okhttp3.internal.and
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class Sha1Hasher : HasherInterface {

    private fun convertToHex(data: ByteArray): String {
        val buf = StringBuilder()
        data.forEach { b ->
            var halfbyte = b.toInt() ushr 4 and 0x0F
            var two_halfs = 0
            // Runs exactly twice, first for the high nibble and then for the low one, so byte 0xA3
            // yields "a3".
            do {
                buf.append(if (halfbyte in 0..9) ('0' + halfbyte).toChar() else ('a' + (halfbyte - 10)).toChar())
                halfbyte = b and 0x0F
            } while (two_halfs++ < 1)
        }
        return buf.toString()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun hash(str: String): String {
        val md = MessageDigest.getInstance("SHA-1")
        val bytes = str.toByteArray(charset("iso-8859-1"))
        md.update(bytes, 0, bytes.size)
        val sha1hash = md.digest()

        return convertToHex(sha1hash)
    }
}
