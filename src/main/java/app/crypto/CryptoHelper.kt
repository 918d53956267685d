/*
 * Keeps one lazily created DesCipher and sends both encrypt and decrypt through it. Each call
 * reads the shared-preference key and IV from config again. The extra argument is left at the
 * interface default of null.
 */
package app.crypto

import com.peldavik.commons.core.config.BaseConfig
import app.format.StringUtils2

object CryptoHelper {
    // Instance strategy yang dipakai
    private var cipher: CryptoStrategy? = null

    init {
        // Cipher disiapkan sebelum method apapun di dalam Helper ini dipanggil
        initCipher()
    }

    // Default pakai DesCipher
    private fun initCipher() {
        // Assigns only when unset, so the init block and every later call share the same instance.
        if (cipher == null){
            cipher = DesCipher()
        }
    }

    fun encrypt(payload: String): String {
        // Repeats the init guard so the non-null assertion below holds on every call.
        initCipher()
        return cipher!!
            .encrypt(
                payload,
                StringUtils2.orEmpty(BaseConfig.desKeySharedPreferenceCommon()),
                StringUtils2.orEmpty(BaseConfig.desIvSharedPreferenceCommon()),
            )
    }

    fun decrypt(payload: String): String {
        initCipher()
        return cipher!!
            .decrypt(
                payload,
                StringUtils2.orEmpty(BaseConfig.desKeySharedPreferenceCommon()),
                StringUtils2.orEmpty(BaseConfig.desIvSharedPreferenceCommon()),
            )
    }
}
