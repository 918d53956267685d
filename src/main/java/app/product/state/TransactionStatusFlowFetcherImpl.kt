/*
 * Observes a transaction's status. execute writes the session access token onto the request and
 * returns the repository's observeTransactionStatus flow, with its upstream work moved onto the
 * injected dispatcher.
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
class TransactionStatusFlowFetcherImpl @Inject constructor(
    private val repository: TransactionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : TransactionStatusFlowFetcher {

    override var job: Job? = null

    override fun execute(param: TransactionStatusFetchingRequest): Flow<Result<TransactionStatusData>> {
        // The token is captured once, when execute runs; collecting the returned flow does not
        // fetch it again here.
        return repository.observeTransactionStatus(param.apply {
            // A non-success credential leaves accessToken null, and the repository is still
            // called.
            accessToken = when (val credential = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> credential.data.accessToken
                else -> null
            }
        }).flowOn(dispatcher)
    }

}
