/*
 * Requests a transaction OTP from the repository with whatever session token is available, and
 * runs the repository flow on the injected dispatcher.
 */
package app.product.state

import app.product.data.TransactionRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.request.transaction.otp.TransactionOtpFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class TransactionOtpFetcherImpl @Inject constructor(
    private val repository: TransactionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : TransactionOtpFetcher {

    override var job: Job? = null

    override fun execute(param: TransactionOtpFetchingRequest): Flow<Result<String>> {
        // Unlike the history fetchers, an Error or Failure here does not stop the call. No
        // try/catch wraps it either, so exceptions from this lookup or from the repository call
        // reach the caller of execute directly.
        val authResult = getAuthenticationSessionTokenUseCase.build()
        // The request goes out without a token when no session is available
        param.accessToken = (authResult as? Result.Success)?.data?.accessToken
        return repository.fetchTransactionOtp(param).flowOn(dispatcher)
    }

    override fun cancel() = super.cancel()
}
