/*
 * Encrypts and decrypts shared-preference strings with Triple DES in CBC mode. The key and IV are
 * fetched from the native CredentialsConfig on every call. Encryption turns UTF-8 text into cipher
 * bytes and then into Base64 text using the nested Base64 object, and decryption runs the same
 * steps in reverse. Any exception, from key setup to a malformed Base64 string, is caught and
 * returned as an empty string, so callers cannot tell a failure from an empty plaintext.
 */
package com.peldavik.forum.app.infrastructures.encryption

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec

object DGEncrypter {

    /**
     * Used for both directions; CBC needs the same 8-byte IV to encrypt and to decrypt.
     */
    private const val cipherTransformer = "desede/CBC/PKCS5Padding"
    private const val factoryAlgorithm = "desede"


    /**
     * Reverses to3DES: it Base64-decodes the data, decrypts it with the key and IV, and reads the
     * bytes as UTF-8.
     */
    private fun from3DES(data: String, key: String?, murah: String?): String {
        try {
            // DESedeKeySpec uses the first 24 bytes of the key and throws if there are fewer,
            // which ends in the empty-string result.
            val keyspec = DESedeKeySpec(key?.toByteArray())
            val skf = SecretKeyFactory.getInstance(factoryAlgorithm)
            val secret: SecretKey = skf.generateSecret(keyspec)
            val cipher = Cipher.getInstance(cipherTransformer)
            // DESede's block size is 8 bytes, so any IV of another length makes init throw.
            cipher.init(Cipher.DECRYPT_MODE, secret, IvParameterSpec(murah!!.toByteArray()))
            // A Base64 error from decode(c) or an index error from a short group is also caught
            // here.
            return String(cipher.doFinal(Base64.decode(data)), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    private fun to3DES(data: String, key: String?, murah: String?): String {
        try {
            val keyspec = DESedeKeySpec(key!!.toByteArray())
            val skf = SecretKeyFactory.getInstance(factoryAlgorithm)
            val secret: SecretKey = skf.generateSecret(keyspec)
            val cipher = Cipher.getInstance(cipherTransformer)
            cipher.init(Cipher.ENCRYPT_MODE, secret, IvParameterSpec(murah!!.toByteArray()))
            // The output may contain blanks every 60 characters, which the decoder skips, so the
            // result still round-trips through from3DES.
            return Base64.encode(cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8)))
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    fun sharedPreferenceDecryption(str: String): String {
        // The outer catch only sees exceptions raised outside from3DES's own handler, such as from
        // the native getters.
        var result = ""
        try {
            result = from3DES(
                str, CredentialsConfig.desKeySharedPreferenceForum(),
                CredentialsConfig.desIvSharedPreferenceForum()
            )
        } catch (ignored: Exception) {
        }

        return result
    }

    fun sharedPreferenceEncryption(str: String): String {
        var result = ""
        try {
            result = to3DES(
                str, CredentialsConfig.desKeySharedPreferenceForum(),
                CredentialsConfig.desIvSharedPreferenceForum()
            )
        } catch (ignored: Exception) {
        }

        return result
    }


    //====================================================================================
    // Base64 custom encoding and decoding
    //====================================================================================
    object Base64 {

        /**
         * A character's index here equals its 6-bit value, and decode(c) is the inverse lookup.
         */
        private val legalChars =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray()

        private fun decode(c: Char): Int {
            return when (c) {
                in 'A'..'Z' -> (c - 'A')
                in 'a'..'z' -> (c - 'a') + 26
                in '0'..'9' -> (c - '0') + 52
                '+' -> 62
                '/' -> 63
                '=' -> 0
                else -> throw RuntimeException("unexpected code: $c")
            }
        }

        /**
         * Encodes a byte array in Base64 format. A blank is inserted
         * after every 15 groups of 4 characters.
         *
         * @param data the bytes to be encoded.
         * @return A String with the Base64 encoded data.
         */
        fun encode(data: ByteArray): String {
            // create new object with maximum size
            // for faster processing
            val buffer = StringBuilder(data.size * 3 / 2)

            // The main loop runs only while at least three unread bytes remain; for empty input it
            // never runs and the result is "".
            val maxIndex = data.size - 3
            var i = 0
            var z = 0
            while (i <= maxIndex) {
                // Take 3 8bit chars and convert to 4 6bit chars
                val code =
                    ((0xFF and data[i].toInt()) shl 16) or ((0xFF and data[i + 1].toInt()) shl 8) or (0xFF and data[i + 2].toInt())
                // Example: bytes 0x4D 0x61 0x6E give code 0x4D616E, whose 6-bit slices 19, 22, 5
                // and 46 encode as "TWFu".
                buffer.append(legalChars[code shr 18 and 0x3F])
                buffer.append(legalChars[code shr 12 and 0x3F])
                buffer.append(legalChars[code shr 6 and 0x3F])
                buffer.append(legalChars[code and 0x3F])
                i += 3
                // z counts groups written since the last blank.
                z++
                // add a blank after every 15 groups
                if (z > 14) {
                    z = 0
                    buffer.append(" ")
                }
            }

            // After the loop, i is size, size-1 or size-2; when it equals size there is no tail
            // and nothing is padded. Four bytes, for instance, leave i at 3, which takes the
            // one-byte branch.
            when (i) {
                data.size - 2 -> {
                    val code1 = ((0xFF and data[i++].toInt()) shl 16) or ((0xFF and data[i++].toInt()) shl 8)
                    // Take 2 8bit chars and convert to 3 6bit chars
                    buffer.append(legalChars[code1 shr 18 and 0x3F])
                    buffer.append(legalChars[code1 shr 12 and 0x3F])
                    buffer.append(legalChars[code1 shr 6 and 0x3F])
                    // The '=' fills the last group out to four characters; the decoder stops when
                    // it reads it.
                    buffer.append("=")
                }
                data.size - 1 -> {
                    val code1 = (0xFF and data[i++].toInt()) shl 16
                    // Take 1 8bit char and convert to 2 6bit chars.
                    buffer.append(legalChars[code1 shr 18 and 0x3F])
                    buffer.append(legalChars[code1 shr 12 and 0x3F])
                    buffer.append("==")
                }
            }
            return buffer.toString()
        }

        /**
         * Decodes a BASE64 encoded String to a byte array.
         */
        fun decode(s: String): ByteArray {
            // ByteArrayOutputStream collects however many bytes the groups produce, so no size has
            // to be computed in advance.
            val out = ByteArrayOutputStream()
            try {
                decode(s, out)
            } catch (ioex: IOException) {
                // ByteArrayOutputStream does not throw any IOException so
                // this should never happen.
                throw RuntimeException()
            }

            val result = out.toByteArray()
            try {
                out.close()
            } catch (e: IOException) {
                System.err.println("Error while decoding BASE64: $e")
            }

            return result
        }

        /**
         * decode()'s outsourced functionality, decode the given String and
         * write binary output to the given OutputStream.
         */
        @Throws(IOException::class)
        private fun decode(s: String, out: OutputStream) {
            // The input must be split into groups of four characters, with blanks allowed only
            // between groups; a blank inside a group makes decode(c) throw.
            val max = s.length
            var i = 0
            while (true) {
                // skip blanks and control characters between groups
                while (i < max && s[i] <= ' ') {
                    i++
                }
                // Input that is empty or holds only blanks ends here with no bytes written.
                if (i == max) {
                    return
                }

                // This reads four characters without checking them, so a trailing partial group
                // throws an index exception.
                val code =
                    (decode(s[i]) shl 18) + (decode(s[i + 1]) shl 12) + (decode(s[i + 2]) shl 6) + decode(
                        s[i + 3]
                    )
                out.write(code shr 16 and 255)
                // A '=' in the third position means the group held one byte; decoding stops at the
                // first padded group and ignores anything after it.
                if (s[i + 2] == '=') {
                    return
                }
                out.write(code shr 8 and 255)
                if (s[i + 3] == '=') {
                    return
                }
                out.write(code and 255)
                i += 4
            }
        }
    }
}
