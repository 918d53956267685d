/*
 * Turns product request objects into calls on injected Retrofit product services and exposes each
 * call as a Flow. Each method builds a cold flow that makes one service call only when collected
 * and emits the returned Response once. Collecting the same flow again repeats the request, and
 * any exception from the call reaches the collector. Each request object supplies the headers and
 * the parameters for its call.
 */
package remote.product

import id.co.obrolia.data.model.product.personalization.ProductPersonalizationDTO
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.product.bulk.ProductItemBulkCollectionRemoteResponse
import id.co.obrolia.data.model.remote.product.collection.ProductCollectionRemoteResponse
import id.co.obrolia.data.model.remote.product.detail.ProductDetailRemoteResponse
import id.co.obrolia.data.model.remote.product.detail.v2.ProductDetailItemV2RemoteResponse
import id.co.obrolia.data.model.remote.product.detail.v2.ProductDetailV2RemoteResponse
import id.co.obrolia.data.service.product.ProductV1RemoteService
import id.co.obrolia.data.service.product.ProductV2RemoteService
import id.co.obrolia.data.service.product.ProductV3RemoteService
import id.co.obrolia.domain.model.request.product.ProductCollectionFetchingRequest
import id.co.obrolia.domain.model.request.product.ProductDetailFetchingRequest
import id.co.obrolia.domain.model.request.product.flash_sale.ProductItemBulkCollectionFetchingRequest
import id.co.obrolia.domain.model.request.product.item.ProductItemFetchingRequest
import id.co.obrolia.domain.model.request.product.personalization.ProductPersonalizationFetchRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Inject

/**
 * Implements ProductApi. Each method picks a V1 or V2 service for its endpoint and takes the
 * headers from the request object.
 */
class ProductRemoteDataSourceImpl @Inject constructor(
    private val productV2RemoteService: ProductV2RemoteService,
    private val productV1RemoteService: ProductV1RemoteService,
    private val productV3RemoteService: ProductV3RemoteService
) : ProductApi {
    /**
     * Unlike the other calls, this one sends its parameters as a request body built by
     * toBodyRequest rather than as a query map.
     */
    override fun fetchItemBulkCollection(param: ProductItemBulkCollectionFetchingRequest): Flow<Response<BaseRemoteResponse<ProductItemBulkCollectionRemoteResponse>>> = flow {
        emit(productV1RemoteService.fetchItemBulkCollection(param.headers, param.toBodyRequest()))
    }

    override fun fetchCollection(param: ProductCollectionFetchingRequest): Flow<Response<BaseRemoteResponse<ProductCollectionRemoteResponse>>> = flow {
        emit(productV2RemoteService.fetchCollection(param.headers, param.toMap()))
    }

    /**
     * The personalization call receives only the product id parameters and the headers, and its
     * result is cast to the declared Response type before it is emitted.
     */
    override fun fetchPersonalization(param: ProductPersonalizationFetchRequest): Flow<Response<BaseRemoteResponse<ProductPersonalizationDTO>>> = flow {
        emit(productV1RemoteService.fetchPersonalization(param.headers, param.getProductIdParams()) as Response<BaseRemoteResponse<ProductPersonalizationDTO>>)
    }

    override fun fetchDetail(param: ProductDetailFetchingRequest): Flow<Response<BaseRemoteResponse<ProductDetailRemoteResponse>>> = flow {
        emit(productV1RemoteService.fetchDetail(param.headers, param.slug, param.toQueryParameters()))
    }

    /**
     * The V2 item call takes its arguments in a different order: slug, product type params,
     * optional params, and headers last.
     */
    override fun fetchItemDetailV2(param: ProductItemFetchingRequest): Flow<Response<BaseRemoteResponse<ProductDetailItemV2RemoteResponse>>> = flow {
        emit(productV2RemoteService.fetchItemCollection(
            param.slug,
            param.getProductTypeParams(),
            param.getOptionalParams(),
            param.headers
        ))
    }

    /**
     * Sends the same header and map arguments as fetchCollection but calls the tournament
     * collection endpoint.
     */
    override fun fetchCollectionAlternate(param: ProductCollectionFetchingRequest): Flow<Response<BaseRemoteResponse<ProductCollectionRemoteResponse>>> = flow {
        emit(productV2RemoteService.fetchCollectionTournament(param.headers, param.toMap()))
    }

    /**
     * Sends the same slug and query parameters as fetchDetail but calls the V2 service and returns
     * the V2 detail response type.
     */
    override fun fetchDetailV2(param: ProductDetailFetchingRequest): Flow<Response<BaseRemoteResponse<ProductDetailV2RemoteResponse>>> = flow {
        emit(productV2RemoteService.fetchDetail(param.headers, param.slug, param.toQueryParameters()))
    }
}
