/*
 * Implements the flag use case by passing the value to the repository's notification-enabled
 * setter and returning its result unchanged.
 */
package app.config

import app.config2.AppConfigRepository
import app.result.Result
import javax.inject.Inject

class BooleanFlagUseCaseImpl @Inject constructor(
    private val repository: AppConfigRepository,
) : BooleanFlagUseCase {

    override fun execute(param: Boolean): Result<Boolean> {
        return repository.setNotificationEnabled(param)
    }

}
