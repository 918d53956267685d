/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. The key and IV are the
 * UTF-8 bytes of the given strings, and the cipher text travels as Base64 text. Exceptions are not
 * caught here and reach the caller.
 */
package app.crypto

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton
import app.codec.Base64Codec

@Singleton
class AesCipher @Inject constructor() : CryptoStrategy {
    override fun encrypt(str: String, secretKey: String, ivKey: String, extra: String?): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // AES accepts key bytes of length 16, 24 or 32 and an IV of exactly 16 bytes. Any other
        // length makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secretKey.toByteArray(), "AES"), IvParameterSpec(ivKey.toByteArray()))
        val encryptedBytes = cipher.doFinal(str.toByteArray())
        return Base64Codec.encode(encryptedBytes)
    }

    override fun decrypt(str: String, secretKey: String, ivKey: String, extra: String?): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(secretKey.toByteArray(), "AES"), IvParameterSpec(ivKey.toByteArray()))
        val decryptedBytes = cipher.doFinal(Base64Codec.decode(str))
        return String(decryptedBytes)
    }
}
