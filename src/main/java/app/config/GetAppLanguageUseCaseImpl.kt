/*
 * Reads the app language from the repository on every build call, so the singleton instance keeps
 * no copy of its own.
 */
package app.config

import app.config2.AppConfigRepository
import app.result.Result
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetAppLanguageUseCaseImpl @Inject constructor(
    private val repository: AppConfigRepository
) : GetAppLanguageUseCase {


    override fun build(): Result<String> {
        return repository.appLanguage
    }

}
