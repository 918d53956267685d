package pelbevex

import app.pelbevex.ExtraBonusFetcher as ExtraBonusRepository
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusFetchingRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import javax.inject.Inject

class ExtraBonusPoller @Inject constructor(
    private val repository: ExtraBonusRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : ExtraBonusPollingFlow {
    override var job: Job? = null

    override fun execute(param: ExtraBonusFetchingRequest): Flow<Result<List<ExtraBonusData>>> {
        // The token is read synchronously before the flow is built, so every collection reuses the
        // token captured here.
        getAuthenticationSessionTokenUseCase.build().also {
            // Mutates the caller's request. A failed token lookup overwrites any earlier token
            // with null.
            param.accessToken = if (it is Result.Success) it.data.accessToken else null
        }
        // flowOn moves only the repository work onto the dispatcher. Collection stays in the
        // caller's context.
        return repository.observeExtraBonusHistory(param).flowOn(dispatcher)
    }
}
