/*
 * Builds the flow of transaction history entries. It resolves a session token, stamps the token
 * and a language code onto the caller's request, then hands the request to the repository and
 * returns the repository's flow. When the token lookup reports Error or Failure, it instead
 * returns a one-item flow carrying that outcome, and the repository is never called. Any exception
 * thrown while the flow is being built is rethrown when the flow is collected.
 */
package app.product.state

import app.config.LanguageCodeUseCase
import app.product.data.TransactionRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class TransactionHistoryCollectionFetcherImpl @Inject constructor(
    private val repository: TransactionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val appLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val dispatcher: CoroutineDispatcher
) : TransactionHistoryCollectionFetching {

    override var job: Job? = null

    override fun execute(param: TransactionHistoryCollectionFetchingRequest):
            Flow<Result<List<TransactionHistoryData>>> {
        return try {
            val authResult = getAuthenticationSessionTokenUseCase.build()
            when (authResult) {
                is Result.Success -> {
                    // The request object is changed in place, so the token must be set before the
                    // repository reads it.
                    param.accessToken = authResult.data.accessToken
                    val language = appLanguageDiscoverUseCase.build()
                    // Falls back to English when the app language cannot be resolved
                    val languageCode = if (language is Result.Success) language.data else "en"
                    param.language = languageCode
                    // The repository's flow is returned as is, without a flowOn to this
                    // dispatcher.
                    repository.fetchTransactionHistory(param)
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
