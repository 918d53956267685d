/*
 * Clears stored authentication by returning the repository's clearAuthentication result directly
 * as the use case outcome.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoveAuthenticationTokenUseCaseImpl @Inject constructor(
    private val repository: AuthenticationRepository
) : RemoveAuthenticationTokenUseCase {
    override fun build() = repository.clearAuthentication()
}
