/*
 * Implements EncrypterInterface by delegating to the Encryption library, configured with a key and
 * salt from BaseConfig. Failures are logged and returned as an empty string.
 */
package com.peldavik.chat.app.infrastructures.encrypters

import com.peldavik.chat.app.misc.BaseConfig
import com.peldavik.chat.data.infrastructures.EncrypterInterface
import se.simbio.encryption.Encryption
import timber.log.Timber

class SimpleEncrypter: EncrypterInterface {
    /**
     * Builds a new Encryption on every call from the BaseConfig key and salt and a new 16-byte IV
     * array.
     */
    private fun getEncrypter(): Encryption {
        val iV = ByteArray(16)
        val salt = BaseConfig.encrypterSecretKeySalt()
        return Encryption.getDefault(
            BaseConfig.encrypterSecretKey(),
            salt,
            iV
        )
    }

    override fun decrypt(str: String): String {
        return try {
            getEncrypter().decrypt(str)
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }

    override fun encrypt(str: String): String {
        return try {
            getEncrypter().encrypt(str)
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }
}
