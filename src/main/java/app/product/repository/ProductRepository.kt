/*
 * Contract for the product data source. Every call takes a request object and returns a Flow of
 * Result, so success or failure arrives when the flow is collected, not when the method returns.
 * The use cases add the access token, and sometimes the language, to the request before passing it
 * here.
 */
package app.product.repository

import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.item.ProductItemCollectionData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData
import id.co.obrolia.domain.model.entity.product.personalization.ProductPersonalizationData
import id.co.obrolia.domain.model.request.product.ProductCollectionFetchingRequest
import id.co.obrolia.domain.model.request.product.ProductDetailFetchingRequest
import id.co.obrolia.domain.model.request.product.flash_sale.ProductItemBulkCollectionFetchingRequest
import id.co.obrolia.domain.model.request.product.item.ProductItemFetchingRequest
import id.co.obrolia.domain.model.request.product.personalization.ProductPersonalizationFetchRequest
import kotlinx.coroutines.flow.Flow
import app.result.Result

interface ProductRepository {

    /**
     * Loads personalization data for the given request.
     */
    fun fetchPersonalization(param: ProductPersonalizationFetchRequest): Flow<Result<ProductPersonalizationData>>
    /**
     * Takes the same request type and gives the same result type as fetchProducts. The collection
     * use case calls fetchProducts, not this method.
     */
    fun fetchProductCollectionFlow(param: ProductCollectionFetchingRequest): Flow<Result<List<ProductData>>>
    fun fetchProducts(param: ProductCollectionFetchingRequest): Flow<Result<List<ProductData>>>
    fun fetchProductDetail(param: ProductDetailFetchingRequest): Flow<Result<ProductDetailData>>
    /**
     * Returns a single collection object of items, not a plain list.
     */
    fun fetchProductItems(param: ProductItemFetchingRequest): Flow<Result<ProductItemCollectionData>>
    /**
     * The bulk-collection use case calls this after setting the access token on the request.
     */
    fun fetchFlashSaleItems(param: ProductItemBulkCollectionFetchingRequest): Flow<Result<List<ProductItemPromoFlashSaleData>>>
}
