/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using the UTF-8 bytes of
 * the key and IV strings as they are. Ciphertext is carried as Base64 without line breaks. decrypt
 * undoes the steps of encrypt in reverse order.
 */
package security.aes

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object AesCipher {
    fun encrypt(strToEncrypt: String, secretKey: String, ivParameter: String): String {
        // The byte length picks the variant: 16 bytes give AES-128 and 32 give AES-256. The
        // callers check character counts, so a non-ASCII character adds bytes and can make init
        // throw.
        val key = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES")

        // The IV must be 16 bytes, one AES block.
        val iv = IvParameterSpec(ivParameter.toByteArray(Charsets.UTF_8))

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)
        val cipherText = cipher.doFinal(strToEncrypt.toByteArray(Charsets.UTF_8))
        val resultB64 = Base64.encode(cipherText, Base64.NO_WRAP)

        return String(resultB64, Charsets.UTF_8)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(strToDecrypt: String, secretKey: String, ivParameter: String): String {
        val key = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES")

        val iv = IvParameterSpec(ivParameter.toByteArray(Charsets.UTF_8))

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        val inputB64 = Base64.decode(strToDecrypt.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        // Throws BadPaddingException when the key, the IV or the data do not match what was used
        // to encrypt.
        val result = cipher.doFinal(inputB64)

        return String(result, Charsets.UTF_8)
    }
}
