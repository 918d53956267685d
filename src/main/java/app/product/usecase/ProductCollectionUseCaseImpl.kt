/*
 * Fetches a product list after filling the caller's request with the session access token and the
 * app language, then runs the repository flow on the injected dispatcher. The token and language
 * lookups run at call time. Only failures while preparing the request or creating the flow reach
 * the catch block. Errors raised later, when the flow is collected, pass through untouched.
 */
package app.product.usecase

import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.request.product.ProductCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.config.LanguageCodeUseCase
import app.product.repository.ProductRepository
import app.result.Result

class ProductCollectionUseCaseImpl @Inject constructor(
    private val repository: ProductRepository,
    private val authenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val appLanguageDiscoverUseCase: LanguageCodeUseCase,
    private val dispatcher: CoroutineDispatcher
) : ProductCollectionUseCase {
    override var job: Job? = null

    override fun execute(param: ProductCollectionFetchingRequest): Flow<Result<List<ProductData>>> {
        return try {
            // apply changes the caller's request object in place, so the caller sees the token and
            // language set on it afterwards.
            repository.fetchProducts(param.apply {
                val accessToken = authenticationSessionTokenUseCase.build()
                // If the token lookup does not return Success, the request carries a null token
                // instead of failing.
                this.accessToken = if (accessToken is Result.Success) accessToken.data.accessToken else null
                val language = appLanguageDiscoverUseCase.build()
                // If the language lookup does not return Success, the language falls back to "en".
                this.language = if (language is Result.Success) language.data else "en"
            }).flowOn(dispatcher)
        } catch (exception: Exception) {
            // Hand the failure to the collector instead of throwing from here
            flow<Result<List<ProductData>>> {
                // Throwing inside the flow builder delays the error until collection, on the same
                // dispatcher as the success path.
                throw exception
            }.flowOn(dispatcher)
        }
    }

}
