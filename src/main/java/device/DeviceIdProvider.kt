/*
 * Builds a device identifier by joining the configured prefix to the Android ID, then encrypting
 * it through AesCrypto with the key and IV from BaseConfig.
 */
package device

import android.content.Context
import android.provider.Settings
import id.co.obrolia.base.BaseConfig
import security.aes.AesCrypto
import javax.inject.Inject

class DeviceIdProvider @Inject constructor(
    private val context: Context
) {
    fun getEncryptedDeviceId(): String {
        val prefix = BaseConfig.prefixDeviceInfo()
        // If the Android ID lookup returns null, Kotlin string concatenation gives the prefix
        // followed by the text null.
        val deviceId = prefix + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val secretKey = BaseConfig.secretKeyAES256DeviceInfo()
        val initVector = BaseConfig.ivParameterAES256DeviceInfo()

        return AesCrypto.encrypt(deviceId, secretKey, initVector)
    }
}
