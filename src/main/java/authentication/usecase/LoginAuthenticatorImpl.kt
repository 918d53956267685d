/*
 * Authenticates a login by delegating the request to the authentication repository and shifting
 * that flow's upstream work onto an injected dispatcher.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.AuthenticationData
import id.co.obrolia.domain.model.request.authentication.authenticate.LoginAuthenticatingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class LoginAuthenticatorImpl @Inject constructor(
    private val repository: AuthenticationRepository,
    private val dispatcher: CoroutineDispatcher,
) : LoginAuthenticator {

    override var job: Job? = null

    /**
     * The repository flow is returned as is apart from flowOn, so every success or error it emits
     * reaches the collector unchanged.
     */
    override fun execute(param: LoginAuthenticatingRequest): Flow<Result<AuthenticationData>> = repository.authenticateLogin(param).flowOn(dispatcher)
}
