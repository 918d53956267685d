/*
 * Fetches an auth session code by passing the request to the authentication repository and running
 * that upstream flow on an injected dispatcher.
 */
package authentication.usecase

import app.auth.data.AuthenticationRepository
import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.session_code.AuthSessionCodeData
import id.co.obrolia.domain.model.request.authentication.session_code.AuthSessionCodeFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class AuthSessionCodeFetcherImpl @Inject constructor(
    private val repository: AuthenticationRepository,
    private val dispatcher: CoroutineDispatcher,
) :
    AuthSessionCodeFetcher {

    /**
     * Never assigned in this class; it stays null unless other code sets it.
     */
    override var job: Job? = null

    /**
     * flowOn moves only the repository's upstream work onto the dispatcher, so collectors keep
     * their own context.
     */
    override fun execute(param: AuthSessionCodeFetchingRequest): Flow<Result<AuthSessionCodeData>> = repository.fetchAuthSessionCode(param).flowOn(dispatcher)
}
