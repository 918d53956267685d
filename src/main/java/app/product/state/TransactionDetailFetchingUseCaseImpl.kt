/*
 * Fetches the detail of one transaction. It first reads the session token, then writes that token
 * onto the request. It then hands the request to the repository and moves the returned flow's
 * upstream work onto the injected dispatcher.
 */
package app.product.state

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.product.data.TransactionRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.transaction.detail.TransactionDetailData
import id.co.obrolia.domain.model.request.transaction.detail.TransactionDetailFetchingRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class TransactionDetailFetchingUseCaseImpl @Inject constructor(
    private val transactionRepository: TransactionRepository ,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher,
): TransactionDetailFetching {

    override var job: Job? = null

    override fun execute(param: TransactionDetailFetchingRequest): Flow<Result<TransactionDetailData>> {
        val authTokenResponse = getAuthenticationSessionTokenUseCase.build()
        // Any non-success token result leaves the token null, and the request is still sent, so
        // the repository decides how a missing token is handled.
        val accessToken = when (authTokenResponse) {
            is Result.Success -> {
                authTokenResponse.data.accessToken
            }
            else -> null
        }
        param.accessToken = accessToken

        // The token lookup above runs when execute is called, on the caller's thread, and flowOn
        // moves only the repository flow's upstream work.
        return transactionRepository.fetchTransactionDetail(param).flowOn(dispatcher)
    }

}
