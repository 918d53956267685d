/*
 * Fetches a list of payments as a Flow of Result after preparing the request: configs are cleared
 * and an access token from the token fetcher is attached when one can be obtained. The repository
 * call then runs on the injected dispatcher. The callback-style execute and cancel defer to the
 * interface's default implementations, and job starts as null.
 */
package tournament2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.auth.state.PaymentCollectionUseCase
import app.payment.repository.PaymentRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.request.payment.PaymentCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class PaymentCollectionFetchingUseCaseImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: PaymentRepository,
    private val authenticationSessionTokenUseCase: AuthenticationTokenFetcher
) : PaymentCollectionUseCase {

    override var job: Job? = null

    override fun execute(param: PaymentCollectionFetchingRequest): Flow<Result<List<PaymentData>>> {
        // Configs are reset on every call, so any configs the caller set never reach the
        // repository.
        param.configs = emptyList()
        // The token is optional here; any failure leaves it unset
        param.accessToken = try {
            // Only a Result.Success supplies a token; any other result, or a thrown exception,
            // leaves the token null.
            authenticationSessionTokenUseCase.build().run {
                if (this is Result.Success) data.accessToken
                else null
            }
        } catch (ex: Exception) {
            null
        }
        // flowOn moves the repository's upstream work onto the injected dispatcher, while values
        // are still collected in the collector's context.
        return repository.fetchPayments(param).flowOn(dispatcher)
    }

    override fun cancel() {
        super.cancel()
    }

    /**
     * The callback overload adds nothing and defers straight to the interface default.
     */
    override fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        param: PaymentCollectionFetchingRequest,
        onSuccess: ((Result<List<PaymentData>>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {
        super.execute(scope, onLoading, param, onSuccess, onMessage, onError)
    }
}
