/*
 * Authenticates an email registration by returning the repository's flow directly.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.AuthenticationData
import id.co.obrolia.domain.model.request.authentication.authenticate.RegisterEmailAuthenticatingRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

@Singleton
class RegisterEmailAuthenticatorImpl @Inject constructor(private val repository: AuthenticationRepository) :
    RegisterEmailAuthenticator {
    override var job: Job? = null

    /**
     * No dispatcher is applied here, so the repository flow runs in whatever context the collector
     * uses.
     */
    override fun execute(param: RegisterEmailAuthenticatingRequest): Flow<Result<AuthenticationData>> =
        repository.authenticateRegisterEmail(param)
}
