/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using a key and IV
 * from BaseConfig, and uses its own Base64 codec for the ciphertext's text form. The two public
 * methods call to3DES and from3DES, which build a new cipher on each call and turn any exception
 * into a logged empty string. Encryption runs UTF-8 bytes through the cipher and then
 * Base64.encode. Decryption reverses this through Base64.decode, which accepts the spaces that
 * encode inserts.
 */
package com.peldavik.chat.app.infrastructures.encrypters

import com.peldavik.chat.app.misc.BaseConfig
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

object DGEncrypter {
    private const val factoryAlgorithm = "desede"
    private const val cipherTransformer = "desede/CBC/PKCS5Padding"

    /**
     * Key and IV are the UTF-8 bytes of str2 and str3: DESedeKeySpec needs at least 24 key bytes
     * and CBC needs an 8-byte IV. A short key, a wrong IV length, a null argument, a bad Base64
     * character or bad padding throws and is caught here, so the result is an empty string.
     */
    private fun from3DES(str: String, str2: String?, str3: String?): String {
        return try {
            val generateSecret: SecretKey =
                SecretKeyFactory.getInstance(factoryAlgorithm).generateSecret(
                    DESedeKeySpec(str2!!.toByteArray(Charsets.UTF_8))
                )
            val instance: Cipher = Cipher.getInstance(cipherTransformer)
            instance.init(
                Cipher.DECRYPT_MODE, generateSecret,
                IvParameterSpec(str3!!.toByteArray(Charsets.UTF_8))
            )
            String(instance.doFinal(Base64.decode(str)), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }

    /**
     * Mirror of from3DES. PKCS5 padding adds at least one byte, so even an empty input gives one
     * 8-byte block and a non-empty result; an empty return therefore means the encryption failed.
     */
    private fun to3DES(str: String, str2: String?, str3: String?): String {
        return try {
            val generateSecret: SecretKey =
                SecretKeyFactory.getInstance(factoryAlgorithm).generateSecret(
                    DESedeKeySpec(str2!!.toByteArray(Charsets.UTF_8))
                )
            val instance: Cipher = Cipher.getInstance(cipherTransformer)
            instance.init(
                Cipher.ENCRYPT_MODE, generateSecret,
                IvParameterSpec(str3!!.toByteArray(Charsets.UTF_8))
            )
            Base64.encode(instance.doFinal(str.toByteArray(StandardCharsets.UTF_8)))
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }

    /**
     * Errors are already caught inside from3DES, so a failure yields an empty string that cannot
     * be told apart from decrypting an encrypted empty string.
     */
    fun sharedPreferenceDecryption(str: String): String {
        var sb = ""
        return try {
            from3DES(str, BaseConfig.desKeySharedPreferenceChat(), BaseConfig.desIvSharedPreferenceChat())
        } catch (e: Exception) {
            sb
        }
    }

    fun sharedPreferenceEncryption(str: String): String {
        var sb = ""
        return try {
            to3DES(str, BaseConfig.desKeySharedPreferenceChat(), BaseConfig.desIvSharedPreferenceChat())
        } catch (e: Exception) {
            sb
        }
    }

    object Base64 {
        private val legalChars =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray()

        /**
         * Maps one character to its 6-bit value. '=' gives 0 so padding adds no bits, and
         * characters outside the alphabet throw RuntimeException.
         */
        private fun decode(c: Char): Int {
            return when (c) {
                in 'A'..'Z' -> c.code - 65
                in 'a'..'z' -> c.code - 97 + 26
                in '0'..'9' -> c.code - 48 + 26 + 26
                '+' -> 62
                '/' -> 63
                '=' -> 0
                else -> throw RuntimeException("unexpected code: $c")
            }
        }

        /**
         * Packs each 3-byte run into 24 bits and emits four 6-bit indexes into legalChars. For
         * example, bytes 0x4D 0x61 0x6E give 0x4D616E, which yields indexes 19, 22, 5 and 46 and
         * the text TWFu. A trailing one or two bytes are zero-filled and padded with == or =, and
         * empty input gives an empty string.
         */
        fun encode(data: ByteArray): String {
            val length = data.size
            val out = StringBuilder(data.size * 3 / 2)
            var counter = 0
            var i = 0
            // The loop runs while three bytes remain. For length 5 it encodes bytes 0 to 2 and
            // stops at i = 3, and the i == length - 2 branch then encodes the last two.
            val srcLength = length - 3

            while (i <= srcLength) {
                val `in` =
                    (0xff and data[i++].toInt()) shl 16 or
                            ((0xff and data[i++].toInt()) shl 8) or
                            (0xff and data[i++].toInt())
                val out0 = (`in` shr 18) and 0x3f
                val out1 = (`in` shr 12) and 0x3f
                val out2 = (`in` shr 6) and 0x3f
                val out3 = `in` and 0x3f

                out.append(legalChars[out0])
                out.append(legalChars[out1])
                out.append(legalChars[out2])
                out.append(legalChars[out3])
                // A space follows every 15 encoded groups
                if (counter++ >= 14) {
                    counter = 0
                    out.append(" ")
                }
            }
            if (i == length - 2) {
                val `in` = (0xff and data[i].toInt()) shl 16 or
                        ((0xff and data[i + 1].toInt()) shl 8)
                val out0 = (`in` shr 18) and 0x3f
                val out1 = (`in` shr 12) and 0x3f
                val out2 = (`in` shr 6) and 0x3f
                out.append(legalChars[out0])
                out.append(legalChars[out1])
                out.append(legalChars[out2])
                out.append("=")
            } else if (i == length - 1) {
                val `in` = (0xff and data[i].toInt()) shl 16
                val out0 = (`in` shr 18) and 0x3f
                val out1 = (`in` shr 12) and 0x3f
                out.append(legalChars[out0])
                out.append(legalChars[out1])
                out.append("==")
            }
            return out.toString()
        }

        /**
         * An IOException from the stream decode is rethrown as a RuntimeException without its
         * cause.
         */
        fun decode(s: String): ByteArray {
            val outputStream = ByteArrayOutputStream()
            try {
                decode(s, outputStream)
            } catch (e: IOException) {
                throw RuntimeException()
            }

            val out = outputStream.toByteArray()

            try {
                outputStream.close()
            } catch (e: IOException) {
                System.err.println(
                    "Error while decoding BASE64: " + e.toString()
                )
            }
            return out
        }

        /**
         * Skips characters at or below ' ' between groups, then decodes four characters at a time.
         * It stops at the end of the input or after the first group containing '=', and ignores
         * anything after that group. For example, TWE= gives 0x4D6100 and writes 0x4D and 0x61.
         * Input must consist of whole four-character groups.
         */
        @Throws(IOException::class)
        private fun decode(encoded: String, outStream: OutputStream) {
            var string = encoded
            val lastPos = string.length
            var i = 0

            while (true) {
                while (true) {
                    if (i < lastPos && string[i] <= ' ') {
                        ++i
                    } else {
                        if (i == lastPos) {
                            return
                        }
                        val i0 = decode(string[i]) shl 18 or
                                (decode(string[i + 1]) shl 12) or
                                (decode(string[i + 2]) shl 6) or
                                decode(string[i + 3])
                        outStream.write(i0 shr 16 and 255)
                        if (string[i + 2] == '=') {
                            return
                        }

                        outStream.write(i0 shr 8 and 255)
                        if (string[i + 3] == '=') {
                            return
                        }

                        outStream.write(i0 and 255)
                        i += 4
                    }
                }
            }
        }
    }
}
