package app.booster2

import app.booster.data.BoosterRepository
import app.dispatch.e0_2
import app.dispatch.r1_2
import id.co.obrolia.domain.model.entity.booster.config.BoosterServerConfigData
import id.co.obrolia.domain.model.request.booster.config.BoosterConfigFetchingRequest
import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.f_2

@Singleton
class BoosterServerConfigProviderImpl @Inject constructor(
    private val repository: BoosterRepository,
    private val dispatcher: e0_2
) : BoosterServerConfigProvider {

    override var job: r1_2? = null

    /**
     * Each call builds a new default BoosterConfigFetchingRequest, so nothing from the caller
     * shapes the request. The repository stream is handed on together with the injected
     * dispatcher.
     */
    override fun build(): d_2<Result<BoosterServerConfigData>> {
        return f_2
            .n(
                repository.fetchServerConfig(BoosterConfigFetchingRequest()),
                dispatcher
            )
    }
}
