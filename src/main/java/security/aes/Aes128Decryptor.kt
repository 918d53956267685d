package security.aes

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Centralized AES-128 decryption utility
 */
internal object Aes128Decryptor {

    /**
     * Validates input parameters before attempting AES-128 decryption
     * @param strToEncrypt Base64 encoded encrypted string
     * @param secretKey 16-character secret key for AES-128
     * @param ivParameter 16-character initialization vector for AES-128
     * @return Decrypted string or throws exception
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(
        strToEncrypt: String,
        secretKey: String,
        ivParameter: String
    ): String {
        if (secretKey.length != 16) {
            throw RuntimeException("Secret Key length must be 16")
        }
        if (ivParameter.length != 16) {
            throw RuntimeException("IV Parameter length must be 16")
        }

        return AesCipher.decrypt(strToEncrypt, secretKey, ivParameter)
    }
}
