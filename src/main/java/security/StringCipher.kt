/*
 * Encrypts and decrypts strings with an Encryption instance built on each call from DgCall's
 * keyPublic and keySecret and a 16-byte IV array.
 */
package security

import com.peldavik.call.dg.DgCall
import se.simbio.encryption.Encryption

class StringCipher {

    private fun getEncrypter2(): Encryption {
        val IV: ByteArray = ByteArray(16)
        val secret = DgCall.keySecret
        val encryption = Encryption.getDefault(DgCall.keyPublic, secret, IV)
        return encryption
    }

    /**
     * Any exception is printed and swallowed, so callers get an empty string rather than an error;
     * encrypt2 behaves the same.
     */
    fun decrypt2(str: String): String {
        var dec: String = ""
        try {
            dec = getEncrypter2().decrypt(str)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dec
    }

    fun encrypt2(str: String): String {
        var dec: String = ""
        try {
            dec = getEncrypter2().encrypt(str)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dec
    }
}
