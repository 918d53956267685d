/*
 * Public entry point for AES. decryptDefault decrypts with the AES-128 key and IV returned by
 * BaseConfig, and encrypt runs AES-256 with a key and IV the caller supplies. Both pass through
 * length-checking wrappers before AesCipher does the work.
 */
package security.aes

import id.co.obrolia.base.BaseConfig
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Typed crypto façade over the AES helpers.
 */
object AesCrypto {
    /** Decrypt with the centralized AES-128 secret/IV pair. */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * A key or IV of the wrong length from BaseConfig fails with RuntimeException before any
     * cipher is created.
     */
    fun decryptDefault(strToEncrypt: String): String =
        Aes128Decryptor.decrypt(
            strToEncrypt,
            BaseConfig.secretKeyAES128(),
            BaseConfig.ivParameterAES128()
        )

    /** Encrypt with caller-supplied AES-256 secret/IV. */
    fun encrypt(strToEncrypt: String, secretKey: String, ivParameter: String): String =
        Aes256Encryptor.encrypt(strToEncrypt, secretKey, ivParameter)
}
