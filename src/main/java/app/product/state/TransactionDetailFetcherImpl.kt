/*
 * Fetches a transaction detail acknowledgement. The session access token is written onto the
 * request, the request goes to the repository, and the repository's flow is returned with its
 * upstream work shifted onto the injected dispatcher.
 */
package app.product.state

import authentication.usecase.AuthenticationTokenFetcher
import app.product.data.TransactionRepository
import id.co.obrolia.domain.model.request.transaction.detail.TransactionDetailFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.result.Result

/**
 *  UseCase Implementation for fetch transaction detail from repository
 *  @see TransactionDetailFetcher - for use case contract
 */
class TransactionDetailFetcherImpl @Inject constructor(
    private val transactionRepository: TransactionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : TransactionDetailFetcher {

    override var job: Job? = null

    override fun execute(param: TransactionDetailFetchingRequest): Flow<Result<Unit>> {
        // apply changes and returns the caller's own request object, so the token lookup happens
        // right here, on the calling thread, before anything collects the flow.
        return transactionRepository.fetchTransactionDetailAcknowledgement(param.apply {
            // A failed token result gives a null token, and the request is still sent.
            accessToken = when (val credential = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> credential.data.accessToken
                else -> null
            }
        }).flowOn(dispatcher)
    }

}
