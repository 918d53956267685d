/*
 * Searches transaction history only after a session token is obtained. When the token lookup
 * succeeds, it fills the request's token and language and returns the repository's flow. When the
 * lookup errors or fails, it returns a one-item flow carrying that same outcome. An exception
 * thrown while the flow is being built comes out when the returned flow is collected.
 */
package app.product.state

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import app.product.data.TransactionRepository
import app.config.LanguageCodeUseCase
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFindFetchingRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class TransactionHistoryCollectionFindFetchingUseCaseImpl @Inject constructor(
    private val repository: TransactionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val appLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val dispatcher: CoroutineDispatcher,
): TransactionHistoryCollectionFindFetching {

    override var job: Job? = null

    override fun execute(param: TransactionHistoryCollectionFindFetchingRequest): Flow<Result<List<TransactionHistoryData>>> {
        return try {
            when (val authTokenResponse = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> {
                    param.accessToken = authTokenResponse.data.accessToken

                    val languageCodeResponse = appLanguageDiscoverUseCase.build()
                    // A failed or erroring language lookup falls back to "en" instead of stopping
                    // the search.
                    val languageCode = when(languageCodeResponse) {
                        is Result.Success -> {
                            languageCodeResponse.data
                        }
                        else -> {
                            "en"
                        }
                    }
                    param.language = languageCode

                    repository.findTransactionHistory(param)
                }
                is Result.Error -> {
                    // The token's error message is re-wrapped as the flow's only emission, and the
                    // repository is never called.
                    flow {
                        emit(Result.Error(authTokenResponse.message))
                    }
                }
                is Result.Failure -> {
                    flow {
                        emit(Result.Failure(authTokenResponse.exception))
                    }
                }
            }
        } catch (fail: Exception) {
            // Putting the throw inside the flow means a failure that happens during the call
            // reaches the collector instead of the caller of execute.
            flow<Nothing> {
                throw fail
            }.flowOn(dispatcher)
        }
    }

}
