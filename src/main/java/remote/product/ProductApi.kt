/*
 * Declares the remote calls for product data. Each method takes a domain request object and
 * returns a Flow that emits a Retrofit Response wrapping a BaseRemoteResponse around that call's
 * payload type. The Response also carries the HTTP status, and its body is null when the call
 * fails, so collectors check it before unwrapping.
 */
package remote.product

import id.co.obrolia.data.model.product.personalization.ProductPersonalizationDTO
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.product.bulk.ProductItemBulkCollectionRemoteResponse
import id.co.obrolia.data.model.remote.product.collection.ProductCollectionRemoteResponse
import id.co.obrolia.data.model.remote.product.detail.ProductDetailRemoteResponse
import id.co.obrolia.data.model.remote.product.detail.v2.ProductDetailItemV2RemoteResponse
import id.co.obrolia.data.model.remote.product.detail.v2.ProductDetailV2RemoteResponse
import id.co.obrolia.domain.model.request.product.ProductCollectionFetchingRequest
import id.co.obrolia.domain.model.request.product.ProductDetailFetchingRequest
import id.co.obrolia.domain.model.request.product.flash_sale.ProductItemBulkCollectionFetchingRequest
import id.co.obrolia.domain.model.request.product.item.ProductItemFetchingRequest
import id.co.obrolia.domain.model.request.product.personalization.ProductPersonalizationFetchRequest

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

interface ProductApi {
    fun fetchItemBulkCollection(
        request: ProductItemBulkCollectionFetchingRequest
    ): Flow<Response<BaseRemoteResponse<ProductItemBulkCollectionRemoteResponse>>>

    /**
     * Shares both its request and response types with fetchCollectionAlternate, so results from
     * either call can go through the same mapping code.
     */
    fun fetchCollection(
        request: ProductCollectionFetchingRequest
    ): Flow<Response<BaseRemoteResponse<ProductCollectionRemoteResponse>>>

    fun fetchPersonalization(
        request: ProductPersonalizationFetchRequest
    ): Flow<Response<BaseRemoteResponse<ProductPersonalizationDTO>>>

    /**
     * Takes the same request type as fetchDetailV2 but yields a different response model, so
     * switching between the two changes how callers parse the result.
     */
    fun fetchDetail(
        request: ProductDetailFetchingRequest
    ): Flow<Response<BaseRemoteResponse<ProductDetailRemoteResponse>>>

    /**
     * Uses ProductItemFetchingRequest rather than the detail request, even though the response
     * model is also a detail type.
     */
    fun fetchItemDetailV2(
        request: ProductItemFetchingRequest
    ): Flow<Response<BaseRemoteResponse<ProductDetailItemV2RemoteResponse>>>

    fun fetchCollectionAlternate(
        request: ProductCollectionFetchingRequest
    ): Flow<Response<BaseRemoteResponse<ProductCollectionRemoteResponse>>>

    fun fetchDetailV2(
        request: ProductDetailFetchingRequest
    ): Flow<Response<BaseRemoteResponse<ProductDetailV2RemoteResponse>>>

}
