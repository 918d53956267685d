/*
 * Fetches remote configuration as a single-shot Rx stream. The query map goes unchanged to
 * RemoteConfigService. The raw key-value response is turned into RemoteConfig entries by
 * EligibleBonusMapper. Service errors pass through the Single to the subscriber.
 */
package forum.config.repository

import app.bonus.mapper.EligibleBonusMapper
import app.remoteconfig.RemoteConfig
import com.peldavik.commons.core.network.retrofit.api.RemoteConfigService
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteConfigRepository @Inject constructor(
    private val apiService: RemoteConfigService,
    private val mapper: EligibleBonusMapper,
) {
    /**
     * The mapping runs only when the service emits a value; an error skips it.
     */
    fun fetchRemoteConfig(query: Map<String, String>): Single<List<RemoteConfig>> {
        return apiService
            .getRemoteConfig(query)
            .map(::mapToDomain)
    }

    private fun mapToDomain(value: Map<String, Any>): List<RemoteConfig> {
        return mapper.parseResult(value)
    }
}
