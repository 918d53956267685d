package security.aes

/**
 * Centralized AES-256 encryption utility
 */
internal object Aes256Encryptor {

    /**
     * Validates input parameters before attempting AES-256 encryption
     * @param strToEncrypt String to be encrypted
     * @param secretKey 32-character secret key for AES-256
     * @param ivParameter 16-character initialization vector for AES-256
     * @return Base64 encoded encrypted string or throws exception
     */
    fun encrypt(
        strToEncrypt: String,
        secretKey: String,
        ivParameter: String
    ): String {
        if (secretKey.length != 32) {
            throw RuntimeException("Secret Key length must be 32")
        }
        if (ivParameter.length != 16) {
            throw RuntimeException("IV Parameter length must be 16")
        }

        return AesCipher.encrypt(strToEncrypt, secretKey, ivParameter)
    }
}
