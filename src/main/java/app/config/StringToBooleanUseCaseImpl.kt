/*
 * Reports whether a package is installed by passing the given string to the repository as the
 * package name and returning its result unchanged.
 */
package app.config

import app.config2.AppConfigRepository
import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StringToBooleanUseCaseImpl @Inject constructor(
    private val repository: AppConfigRepository,
) : StringToBooleanUseCase {

    override fun execute(param: String): Result<Boolean> {
        return repository.isPackageInstalled(packageName = param)
    }

}
