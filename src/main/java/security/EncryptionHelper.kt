package security

import app.crypto.DesCipher
import com.peldavik.call.dg.DgCall

/**
 * Triple-DES for the call module's stored tokens, keyed by the secret and IV that the chat module
 * hands DgCall at start. A value that fails to encrypt or decrypt comes back as "".
 */
object EncryptionHelper {
    private val cipher = DesCipher()

    fun encrypt(str: String): String = cipher.encrypt(str, DgCall.keySecret, DgCall.keyPublic, null)

    fun decrypt(str: String): String = cipher.decrypt(str, DgCall.keySecret, DgCall.keyPublic, null)
}
