package app.product.state

import authentication.usecase.AuthenticationTokenFetcher
import app.config.LanguageCodeUseCase
import app.product.data.TransactionRepository
import id.co.obrolia.domain.model.request.transaction.receipt.TransactionReceiptFetchingRequest
import javax.inject.Inject
import app.result.Result

/**
 *  UseCase Implementation for fetch transaction receipt logic data from repository
 */
class TransactionReceiptFetcherImpl @Inject constructor(
    private val repository: TransactionRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
) : TransactionReceiptFetcher {

    /**
     * The session token is read on every call and never cached, so each fetch uses the current
     * session.
     */
    override fun execute(param: TransactionReceiptFetchingRequest): Result<Boolean> {
        return try {
            when (val credential = getAuthenticationSessionTokenUseCase.build()) {
                is Result.Success -> {
                    // apply writes the token and language onto the caller's request object itself,
                    // so the caller's instance keeps these values after the call.
                    return repository.fetchTransactionReceipt(param.apply {
                        accessToken = credential.data.accessToken
                        // Falls back to English when the app language is not available
                        language = when (val languageResult = getAppLanguageDiscoverUseCase.build()) {
                            is Result.Success -> languageResult.data
                            else -> "en"
                        }
                    })
                }
                // Without a session token the receipt is not fetched
                else -> Result.Success(false)
            }
        } catch (exception: Exception) {
            // Exceptions are rethrown as they are, so the caller sees them instead of a Result.
            throw exception
        }
    }

}
