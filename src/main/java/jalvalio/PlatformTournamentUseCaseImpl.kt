/*
 * Fetches the platform tournament collection. It reads the current authentication token, writes it
 * into the caller's request object and returns the repository flow, with its upstream moved onto
 * the injected dispatcher.
 */
package jalvalio

import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.platform.PlatformData
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import platform2.PlatformTournamentRepository
import javax.inject.Inject

class PlatformTournamentUseCaseImpl @Inject constructor(
    private val repository: PlatformTournamentRepository,
    private val authSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : PlatformTournamentUseCase {
    override var job: Job? = null

    override fun execute(param: PlatformTournamentCollectionFetchingRequest): Flow<Result<List<PlatformData>>> {
        val authSessionTokenResult = authSessionTokenUseCase.build()
        // Any token result that is not a success leaves the token null. That null still overwrites
        // the request's accessToken before the repository is called.
        val token = (authSessionTokenResult as? Result.Success)?.data?.accessToken
        param.accessToken = token
        return repository.fetchTournamentCollection(param).flowOn(dispatcher)
    }
}
