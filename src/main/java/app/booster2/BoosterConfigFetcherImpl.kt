/*
 * Implements the config fetcher by delegating directly to the repository's getConfig.
 */
package app.booster2

import app.booster.data.BoosterRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.config.BoosterConfigData
import javax.inject.Inject

class BoosterConfigFetcherImpl @Inject constructor(private val repository: BoosterRepository) :
    BoosterConfigFetcher {
    /**
     * Blocks the caller until the repository returns, then passes its Result back unchanged.
     */
    override fun execute(param: String): Result<BoosterConfigData> {
        return repository.getConfig(param)
    }
}
