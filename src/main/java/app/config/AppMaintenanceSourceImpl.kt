/*
 * Resolves the language code through the language use case, then fetches the maintenance config
 * for that language from the repository in one synchronous call. The when has no else branch, so
 * it compiles only because Failure, Error and Success cover every Result case. Both non-success
 * cases take the same path, so a fetch is attempted whatever the language lookup returns.
 */
package app.config

import app.config2.AppConfigRepository
import app.result.Result
import id.co.obrolia.domain.model.request.config.maintenance.AppConfigMaintenanceFetchingRequest
import javax.inject.Singleton

@Singleton
class AppMaintenanceSourceImpl(
    private val repository: AppConfigRepository,
    private val getAppConfigLanguageDiscoverUseCase: LanguageCodeUseCase
) : AppMaintenanceSource {
    // Falls back to English when the language cannot be resolved.
    override fun build() = when (val result = getAppConfigLanguageDiscoverUseCase.build()) {
        is Result.Failure,
        is Result.Error -> repository.fetchMaintenanceConfig(
            request = AppConfigMaintenanceFetchingRequest(
                language = "en"
            )
        )
        is Result.Success -> repository.fetchMaintenanceConfig(
            request = AppConfigMaintenanceFetchingRequest(
                language = result.data
            )
        )
    }
}
