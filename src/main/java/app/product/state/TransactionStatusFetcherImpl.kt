/*
 * Fetches a transaction's status as a flow from the repository, after writing the current session
 * access token onto the status request. The flow's upstream work runs on the injected dispatcher.
 */
package app.product.state

import authentication.usecase.AuthenticationTokenFetcher
import app.product.data.TransactionRepository
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.result.Result

/**
 *  UseCase Implementation for fetch transaction status data
 */
class TransactionStatusFetcherImpl @Inject constructor(
    private val repository: TransactionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : TransactionStatusFetcher {

    override var job: Job? = null

    override fun execute(param: TransactionStatusFetchingRequest): Flow<Result<TransactionStatusData>> {
        // The token lookup runs synchronously on the caller's thread during execute, before the
        // repository returns its flow.
        return repository.fetchTransactionStatus(param.apply {
            // Only a success result supplies a token; any other result sends null.
            accessToken = when (val credential = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> credential.data.accessToken
                else -> null
            }
        }).flowOn(dispatcher)
    }

}
