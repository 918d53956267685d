/*
 * Implements the Boolean sync use case by passing the flag to the repository's update-required
 * setter and returning its result.
 */
package app.config

import app.config2.AppConfigRepository
import app.result.Result
import javax.inject.Inject

class BooleanFlagSyncUseCaseImpl @Inject constructor(
    private val repository: AppConfigRepository,
) : BooleanFlagSyncUseCase {

    override fun execute(param: Boolean): Result<Boolean> {
        return repository.setUpdateRequired(param)
    }
}
