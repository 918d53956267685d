package network

import id.co.obrolia.base.BaseConfig
import security.aes.AesCipher

/**
 * Encrypts a PIN before it goes into a request field: AES/CBC with the app's AES-128 key and IV
 * (the pair AesCrypto.decryptDefault reads), Base64 without line breaks.
 */
object FieldTransformer {
    @JvmStatic
    fun transform(pin: String): String =
        AesCipher.encrypt(pin, BaseConfig.secretKeyAES128(), BaseConfig.ivParameterAES128())

    @JvmStatic
    fun pinEncryption(pin: String): String = transform(pin)
}
