/*
 * Fetches product personalization for the current session, either as a flow or through the
 * inherited callback-based execute. Both paths read the session token first. The flow path turns a
 * missing session into a single Failure, while the callback path skips the fetch without calling
 * back. Errors raised while the fetch is being set up are passed on through the flow or through
 * onError.
 */
package app.product.usecase

import app.product.repository.ProductRepository
import authentication.usecase.AuthenticationTokenFetcher
import com.auth0.android.authentication.AuthenticationException
import id.co.obrolia.domain.model.entity.product.personalization.ProductPersonalizationData
import id.co.obrolia.domain.model.request.product.personalization.ProductPersonalizationFetchRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class GetProductPersonalizationUseCaseImpl @Inject constructor(
    private val repository: ProductRepository,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : GetProductPersonalizationUseCase {

    override var job: Job? = null

    override fun execute(
        param: ProductPersonalizationFetchRequest
    ): Flow<app.result.Result<ProductPersonalizationData>> {

        return try {

            val authResult =
                getAuthenticationSessionTokenUseCase.build()

            when (authResult) {

                is app.result.Result.Success -> {

                    param.accessToken =
                        authResult.data.accessToken

                    // The token is copied into the caller's request object before the repository
                    // reads it.
                    repository.fetchPersonalization(param)
                        .flowOn(dispatcher)
                }

                else -> {

                    // A non-success session result becomes one emitted Failure holding an
                    // AuthenticationException, so collectors get an error value and not a thrown
                    // exception.
                    flow<app.result.Result<ProductPersonalizationData>> {
                        emit(
                            app.result.Result.Failure(
                                AuthenticationException("Unauthorized")
                            )
                        )
                    }.flowOn(dispatcher)
                }
            }

        } catch (exception: Exception) {

            // The caught exception is thrown again inside a new flow, so it reaches the collector
            // only on collection and not when execute returns.
            flow<app.result.Result<ProductPersonalizationData>> {
                throw exception
            }.flowOn(dispatcher)
        }
    }

    override fun execute(
        scope: CoroutineScope,
        onLoading: ((Boolean) -> Unit)?,
        param: ProductPersonalizationFetchRequest,
        onSuccess: ((app.result.Result<ProductPersonalizationData>) -> Unit)?,
        onMessage: ((String) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ) {

        try {

            val authResult =
                getAuthenticationSessionTokenUseCase.build()

            // Personalization is only fetched for a session that holds an access token.
            if (authResult is app.result.Result.Success && authResult.data.hasAccessToken()) {
                // When the check fails, no callback runs at all, not even onLoading or onError.
                super.execute(scope, onLoading, param, onSuccess, onMessage, onError)
            }

        } catch (exception: Exception) {

            // Only exceptions thrown synchronously in this block, by build or by the inherited
            // execute, reach this log and onError.
            Timber.w(exception)
            onError?.invoke(exception)
        }
    }
}
