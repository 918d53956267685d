/*
 * Adds the session's access token and language code to a product collection request, then returns
 * the repository's collection flow. Both values are written into the passed request object, so the
 * caller's instance changes before the repository reads it. The two lookups run synchronously on
 * the caller's thread, and only the repository flow is moved to the injected dispatcher.
 */
package app.product.usecase

import app.config.LanguageCodeUseCase
import app.product.repository.ProductRepository
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.request.product.ProductCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetProductCollectionUseCaseImpl @Inject constructor(
  private val dispatcher: CoroutineDispatcher,
  private val repository: ProductRepository,
  private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
  private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
) : GetProductCollectionUseCase {

  override var job: Job? = null

  override fun execute(
    param: ProductCollectionFetchingRequest
  ): Flow<Result<List<ProductData>>> {

    val authResult = getAuthenticationSessionTokenUseCase.build()

    param.accessToken = when (authResult) {

      is Result.Success -> {
        // A successful session without a token still leaves the field null.
        if (authResult.data.hasAccessToken()) {
          authResult.data.accessToken
        } else {
          null
        }
      }

      else -> null
    }

    val languageResult = getAppLanguageDiscoverUseCase.build()

    // Any non-success language lookup falls back to English.
    param.language = when (languageResult) {

      is Result.Success -> languageResult.data

      else -> "en"
    }

    return repository.fetchProductCollectionFlow(
      param = param
    ).flowOn(dispatcher)
  }
}
