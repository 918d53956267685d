package pelbevex

import app.pelbevex.PelbeVexFetcher as PelbeVexRepository
import id.co.obrolia.domain.model.entity.extra_bonus.PelbeVexData
import id.co.obrolia.domain.model.request.extra_bonus.PelbeVexFetchingRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import javax.inject.Inject

class PelbeVexFetcher @Inject constructor(
    private val repository: PelbeVexRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : PelbeVexFetchingFlow {
    override var job: Job? = null

    override fun execute(param: PelbeVexFetchingRequest): Flow<Result<List<PelbeVexData>>> {
        // The token is read synchronously before the flow is built, so every collection reuses the
        // token captured here.
        getAuthenticationSessionTokenUseCase.build().also {
            // Mutates the caller's request. A failed token lookup overwrites any earlier token
            // with null.
            param.accessToken = if (it is Result.Success) it.data.accessToken else null
        }
        // flowOn moves only the repository work onto the dispatcher. Collection stays in the
        // caller's context.
        return repository.observePelbeVexSummary(param).flowOn(dispatcher)
    }
}
