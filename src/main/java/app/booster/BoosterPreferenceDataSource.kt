/*
 * Implements BoosterDataSource on a private SharedPreferences file through BasePreference helpers.
 * Error messages are written under their codes and read back as strings, while configs are parsed
 * from BaseConfig JSON rather than read from preferences.
 */
package app.booster

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.base.BasePreference
import id.co.obrolia.domain.model.entity.booster.acceleration.error_message.BoosterAccelerationErrorMessageData
import id.co.obrolia.domain.model.entity.booster.config.BoosterConfigData
import javax.inject.Inject

class BoosterPreferenceDataSource @Inject constructor(
    private val context: Context
) : BasePreference(), BoosterDataSource {

    override fun getSharedPreference(): SharedPreferences {
        return context.getSharedPreferences("id.co.obrolia.booster_pref", Context.MODE_PRIVATE)
    }

    override fun getBoosterString(key: String): String {
        return getStringData(key, "")
    }

    /**
     * Only "scc_1" and "scc_2" are accepted, and any other key throws IllegalArgumentException
     * without a message. Each call parses the JSON again with a new Gson instance.
     */
    override fun getBoosterConfig(key: String): BoosterConfigData {
        return when (key) {
            "scc_1" -> {
                Gson().fromJson(BaseConfig.boosterScc1(), BoosterConfigData::class.java)
            }
            "scc_2" -> {
                Gson().fromJson(BaseConfig.boosterScc2(), BoosterConfigData::class.java)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * Each message is stored under its code as text, so a code of 401 becomes key "401". The
     * result depends only on whether the list was non-empty, not on the writes.
     */
    override fun saveBoosterErrorMessages(errorMessages: List<BoosterAccelerationErrorMessageData>): Boolean {
        if (errorMessages.isNotEmpty()) {
            errorMessages.forEach {
                putData(it.code.toString(), it.message)
            }
        }

        return errorMessages.isNotEmpty()
    }
}
