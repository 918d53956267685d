/*
 * Fetches a single transaction history entry. The session token is resolved first, copied onto the
 * request, and the request is passed to the repository, whose flow is returned. An Error or
 * Failure from the token lookup becomes a one-item flow with that outcome and skips the
 * repository. Unlike the collection fetcher, no language code is set.
 */
package app.product.state

import app.product.data.TransactionRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import id.co.obrolia.domain.model.request.transaction.history.detail.TransactionHistoryDetailFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class TransactionHistoryDetailFetcherImpl @Inject constructor(
    private val repository: TransactionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : TransactionHistoryDetailFetcher {

    override var job: Job? = null

    override fun execute(param: TransactionHistoryDetailFetchingRequest): Flow<Result<TransactionHistoryData>> {
        return try {
            // Any exception from this lookup, or from building the repository flow, lands in the
            // catch below.
            val authResult = getAuthenticationSessionTokenUseCase.build()
            when (authResult) {
                is Result.Success -> {
                    // The caller's request is changed in place and must carry the token before the
                    // repository call.
                    param.accessToken = authResult.data.accessToken
                    repository.fetchTransactionHistoryDetail(param)
                }
                is Result.Error -> flow { emit(Result.Error(authResult.message)) }
                is Result.Failure -> flow { emit(Result.Failure(authResult.exception)) }
            }
        } catch (exception: Exception) {
            // Rethrow the failure inside the flow so collectors receive it
            flow<Nothing> { throw exception }.flowOn(dispatcher)
        }
    }

    override fun cancel() = super.cancel()
}
