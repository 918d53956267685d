/*
 * Encrypts and decrypts strings with Triple DES (DESede) in CBC mode with PKCS5 padding. The key
 * and IV come from the UTF-8 bytes of the given strings, and the cipher text is carried as Base64.
 * Unlike AesCipher, both methods catch any exception and return an empty string, so an empty
 * result is the only sign of failure.
 */
package app.crypto

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import app.codec.Base64Codec

@Singleton
class DesCipher @Inject constructor() : CryptoStrategy {
    override fun encrypt(str: String, secretKey: String, ivKey: String, extra: String?): String {
        return try {
            // DESedeKeySpec uses the first 24 key bytes and throws if fewer are given. Extra bytes
            // are ignored, so two keys that differ only after byte 24 behave the same.
            val key = DESedeKeySpec(secretKey.toByteArray())
            val keyFactory = SecretKeyFactory.getInstance("desede")
            val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
            // The IV must be 8 bytes, the DES block size. Otherwise init throws and the method
            // returns an empty string.
            val iv = IvParameterSpec(ivKey.toByteArray())
            cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generateSecret(key), iv)
            val encryptData = cipher.doFinal(str.toByteArray())
            Base64Codec.encode(encryptData)
        } catch (e: Exception) {
            ""
        }
    }

    override fun decrypt(str: String, secretKey: String, ivKey: String, extra: String?): String {
        return try {
            val key = DESedeKeySpec(secretKey.toByteArray())
            val keyFactory = SecretKeyFactory.getInstance("desede")
            val cipher = Cipher.getInstance("desede/CBC/PKCS5Padding")
            val iv = IvParameterSpec(ivKey.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(key), iv)
            // A wrong key or IV usually fails the padding check in doFinal and ends in the catch
            // below.
            val decryptData = cipher.doFinal(Base64Codec.decode(str))
            String(decryptData)
        } catch (e: Exception) {
            ""
        }
    }
}
