/*
 * Fetches flash-sale items after setting the session access token on the caller's request, then
 * runs the repository flow on the injected dispatcher. Unlike the collection use case, it sets no
 * language and has no catch. An exception from the token lookup is thrown straight to the caller
 * of execute.
 */
package app.product.usecase

import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData
import id.co.obrolia.domain.model.request.product.flash_sale.ProductItemBulkCollectionFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.product.repository.ProductRepository
import app.result.Result

class ProductItemBulkCollectionUseCaseImpl @Inject constructor(
    private val repository: ProductRepository,
    private val authenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val dispatcher: CoroutineDispatcher
) : ProductItemBulkCollectionUseCase {
    override var job: Job? = null

    override fun execute(param: ProductItemBulkCollectionFetchingRequest): Flow<Result<List<ProductItemPromoFlashSaleData>>> {
        return repository.fetchFlashSaleItems(param.apply {
            val accessToken = authenticationSessionTokenUseCase.build()
            // A token lookup that does not return Success leaves a null token on the request.
            this.accessToken = if (accessToken is Result.Success) accessToken.data.accessToken else null
        }).flowOn(dispatcher)
    }

}
