/*
 * Implements the string fetcher by returning the repository's error message for the given
 * parameter.
 */
package app.booster2

import app.booster.data.BoosterRepository
import app.result.Result
import javax.inject.Inject

class BoosterConfigStringFetcherImpl @Inject constructor(private val repository: BoosterRepository) :
    BoosterConfigStringFetcher {
    /**
     * The repository's Result is passed through unchanged.
     */
    override fun execute(param: String): Result<String> {
        return repository.getErrorMessage(param)
    }
}
