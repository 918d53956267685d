/*
 * Reads JSON and text values from Firebase or Huawei remote config and starts fetches for each.
 * The Firebase and Huawei getters read the same keys: base_url, configurable, translation_en and
 * translation_id. They parse the first two into BaseUrl and RemoteConfigurable with Gson. The
 * getters return whatever values are currently active, so they see fetched data only after a fetch
 * has been activated or applied.
 */
package network

import app.auth3.ExternalServices
import app.auth3.FirebaseManager
import com.google.gson.Gson
import com.huawei.agconnect.remoteconfig.ConfigValues
import id.co.obrolia.data.remote.response.firebase.BaseUrl
import id.co.obrolia.data.remote.response.firebase.RemoteConfigurable

/**
 * Centralized loader for remote configuration data from Firebase and Huawei Remote Config.
 *
 * - Reads base URLs, app configurables, and translations.
 * - Handles fetching/applying Huawei remote config values.
 */
object RemoteConfigLoader {

    // ---------- Firebase ----------

    fun getFirebaseBaseUrl(firebaseDataSource: FirebaseManager): BaseUrl? {
        // Gson yields null for an empty config string, which the nullable return type allows.
        return Gson().fromJson(
            firebaseDataSource.remoteConfig.getString("base_url"),
            BaseUrl::class.java
        )
    }

    fun getFirebaseConfigurable(firebaseDataSource: FirebaseManager): RemoteConfigurable? {
        return Gson().fromJson(
            firebaseDataSource.remoteConfig.getString("configurable"),
            RemoteConfigurable::class.java
        )
    }

    fun getFirebaseTranslationEn(firebaseDataSource: FirebaseManager): String {
        return firebaseDataSource.remoteConfig.getString("translation_en")
    }

    fun getFirebaseTranslationId(firebaseDataSource: FirebaseManager): String {
        return firebaseDataSource.remoteConfig.getString("translation_id")
    }

    @JvmStatic
    fun fetchFirebaseConfig(firebaseDataSource: FirebaseManager) {
        // Starts an asynchronous fetch and activation. The returned task is not kept, so callers
        // get no signal when the new values become readable.
        firebaseDataSource.remoteConfig.fetchAndActivate()
    }

    // ---------- Huawei ----------

    @JvmStatic
    fun getHuaweiBaseUrl(huaweiDataSource: ExternalServices): BaseUrl {
        return Gson().fromJson(
            huaweiDataSource.remoteConfig.getValueAsString("base_url"),
            BaseUrl::class.java
        )
    }

    @JvmStatic
    fun getHuaweiConfigurable(huaweiDataSource: ExternalServices): RemoteConfigurable {
        return Gson().fromJson(
            huaweiDataSource.remoteConfig.getValueAsString("configurable"),
            RemoteConfigurable::class.java
        )
    }

    @JvmStatic
    fun getHuaweiTranslationEn(huaweiDataSource: ExternalServices): String {
        return huaweiDataSource.remoteConfig.getValueAsString("translation_en")
    }

    @JvmStatic
    fun getHuaweiTranslationId(huaweiDataSource: ExternalServices): String {
        return huaweiDataSource.remoteConfig.getValueAsString("translation_id")
    }

    /**
     * applyHuaweiValues runs only inside the success listener, while the failure listener does
     * nothing and this method returns no result.
     */
    @JvmStatic
    fun fetchHuaweiConfig(huaweiDataSource: ExternalServices) {
        // 120 is the fetch interval in seconds passed to Huawei remote config. Fetched values take
        // effect only once they are applied in the success listener.
        huaweiDataSource.remoteConfig.fetch(120)
            .addOnSuccessListener { configValues -> applyHuaweiValues(huaweiDataSource, configValues) }
            .addOnFailureListener { /* ignore error */ }
    }

    private fun applyHuaweiValues(
        huaweiDataSource: ExternalServices,
        configValues: ConfigValues
    ) {
        // Applying makes the fetched values the active ones that the Huawei getters above read.
        huaweiDataSource.remoteConfig.apply(configValues)
    }
}
