/*
 * Saves an authentication token synchronously by handing the saving request straight to the
 * authentication repository and returning its Boolean result unchanged.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthenticationTokenSaverImpl @Inject constructor(private val repository: AuthenticationRepository) :
    SaveAuthTokenUseCase {
    override fun execute(param: AuthenticationTokenSavingRequest): Result<Boolean> = repository.saveAuthenticationToken(param)
}
