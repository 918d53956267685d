/*
 * Supplies the locally stored authentication token by returning the repository's result for it
 * unchanged, as a synchronous Result.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import javax.inject.Inject

class GetAuthenticationSessionTokenUseCaseImpl @Inject constructor(
    private val repository: AuthenticationRepository
) : AuthenticationTokenFetcher {
    override fun build(): Result<AuthenticationTokenData> {
        return repository.getAuthenticationToken()
    }
}
