package app.bonus.mapper

import app.format.orZero
import app.network.model.DataRemoteConfigResponse
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigPlatform
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EligibleBonusMapper @Inject constructor(
    private val gson: Gson, 
) {
    fun toBonusList(list: List<DataRemoteConfigResponse>?): List<RemoteConfig> {
        return list.orEmpty().map { 
            it.toBonus()
        }
    }

    fun parseResult(result: Map<String, Any>): List<RemoteConfig> {
        return try {

            // If data is missing or does not hold a list, the result is empty and no JSON parsing is done.
            if(result["data"] == null || result["data"] !is List<*>) {
                return emptyList()
            }

            // The data list is parsed and mapped to bonuses
            val data = gson.fromJson(gson.toJson(result["data"]), Array<DataRemoteConfigResponse>::class.java).toList()

            toBonusList(data)

        } catch(e: Exception) {
            // Any exception thrown during conversion becomes an empty list instead of reaching the
            // caller.
            emptyList()
        }
    }


    /**
     * Accepts a null receiver. Every field is read through a safe call, so fallback values are
     * used instead of a crash.
     */
    fun DataRemoteConfigResponse?.toBonus(): RemoteConfig {
        return RemoteConfig(
            id = this?.id.orZero(),
            platform = RemoteConfigPlatform.platformFromKey(this?.platform),
            key = this?.key.orEmpty(),
            content = this?.content.orEmpty()
        )
    }


}
