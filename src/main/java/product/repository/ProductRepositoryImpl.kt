/*
 * Turns each product API call into a Flow of Result values for the domain layer. Every method
 * takes the response flow from ProductApi and runs each Retrofit response through the same ordered
 * checks. An HTTP failure becomes Result.Error with the server's message. A missing body or status
 * becomes Result.Failure wrapping an HttpException. A nonzero status code becomes Result.Error.
 * Otherwise the payload is converted to domain data. The repository keeps no state of its own and
 * only delegates to the injected ProductApi and JsonResponseParser.
 */
package product.repository

import app.product.repository.ProductRepository
import app.result.Result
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
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import remote.product.ProductApi
import javax.inject.Inject
import retrofit2.HttpException

/**
 * The parser is used only to read error bodies of unsuccessful responses, while the API supplies
 * every flow that is mapped here.
 */
class ProductRepositoryImpl @Inject constructor(
    private val responseMessageHelper: JsonResponseParser,
    private val remoteDataSource: ProductApi
) : ProductRepository {

    /**
     * A successful envelope with null data yields an empty list rather than a Failure. The promo
     * data is combined with the items sent in the request through applyPromoItems.
     */
    override fun fetchFlashSaleItems(
        param: ProductItemBulkCollectionFetchingRequest
    ): Flow<Result<List<ProductItemPromoFlashSaleData>>> =
        remoteDataSource.fetchItemBulkCollection(param).map { response ->
            val body = response.body()
            val status = body?.status
            return@map when {
                // This check comes first because Retrofit returns a null body for non-2xx
                // responses. Otherwise the null-body branch below would catch HTTP errors and
                // discard the server's error message.
                !response.isSuccessful -> {
                    // If the error body is absent or cannot be parsed, runCatching turns that into
                    // null and the HTTP status message from the response is used instead.
                    val errorResponse =
                        runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()) }.getOrNull()
                    Result.Error(errorResponse?.status?.message ?: response.message())
                }
                // A successful HTTP response without a body or without a status envelope is
                // reported as a failure, with the whole response carried inside the HttpException.
                body == null || status == null -> Result.Failure(HttpException(response))
                // In this envelope a status code of 0 means success, and any other code is
                // surfaced as a business error using the server's own message.
                status.code != 0 -> Result.Error(
                    status.message!!
                )
                else -> Result.Success(
                    data = body.data?.applyPromoItems(param.items) ?: emptyList(),
                )
            }
        }

    /**
     * The language passed to the converter defaults to "en" when the request has none. Pagination
     * is read from the response meta and is null when meta or pagination is absent.
     */
    override fun fetchProducts(
        param: ProductCollectionFetchingRequest
    ): Flow<Result<List<ProductData>>> =
        remoteDataSource.fetchCollection(param).map { response ->
            val body = response.body()
            val status = body?.status
            return@map when {
                !response.isSuccessful -> {
                    val errorResponse =
                        runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()) }.getOrNull()
                    Result.Error(errorResponse?.status?.message ?: response.message())
                }
                body == null || status == null -> Result.Failure(HttpException(response))
                status.code != 0 -> Result.Error(status.message!!)
                else -> Result.Success(
                    data = body.data?.toLocalizedProductDataList(param.language ?: "en") ?: emptyList(),
                    pagination = body.meta?.pagination?.toPaginationData()
                )
            }
        }

    /**
     * A single personalization object has no empty fallback, so null data is treated as a Failure
     * instead of being defaulted as the list methods do.
     */
    override fun fetchPersonalization(param: ProductPersonalizationFetchRequest): Flow<Result<ProductPersonalizationData>> =
        remoteDataSource.fetchPersonalization(param).map { response ->
            val body = response.body()
            val status = body?.status
            return@map when {
                !response.isSuccessful -> {
                    val errorResponse =
                        runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()) }.getOrNull()
                    Result.Error(errorResponse?.status?.message ?: response.message())
                }
                body == null || status == null -> Result.Failure(HttpException(response))
                status.code != 0 -> Result.Error(status.message!!)
                // This check sits after the status check, so a nonzero status code reports the
                // server's message even when data is also missing.
                body.data == null -> Result.Failure(HttpException(response))
                else -> Result.Success(
                    data = body.data?.toProductPersonalizationData()!!
                )
            }
        }

    /**
     * Any version value other than 2 falls through to the older detail endpoint. The two branches
     * use different converters, and only the v2 converter receives the request's paymentConfigs.
     */
    override fun fetchProductDetail(param: ProductDetailFetchingRequest): Flow<Result<ProductDetailData>> {
        // Version 2 requests go to the v2 detail endpoint
        return when (param.version) {
            2 -> remoteDataSource.fetchDetailV2(param).map { response ->
                val body = response.body()
                val status = body?.status
                return@map when {
                    !response.isSuccessful -> {
                        val errorResponse =
                            runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()) }.getOrNull()
                        Result.Error(errorResponse?.status?.message ?: response.message())
                    }
                    body == null || status == null -> Result.Failure(HttpException(response))
                    status.code != 0 -> Result.Error(status.message!!)
                    body.data == null -> Result.Failure(HttpException(response))
                    else -> Result.Success(
                        data = body.data?.toDomain(param.paymentConfigs)!!
                    )
                }
            }
            else -> remoteDataSource.fetchDetail(param).map { response ->
                val body = response.body()
                val status = body?.status
                return@map when {
                    !response.isSuccessful -> {
                        val errorResponse =
                            runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()) }.getOrNull()
                        Result.Error(errorResponse?.status?.message ?: response.message())
                    }
                    body == null || status == null -> Result.Failure(HttpException(response))
                    status.code != 0 -> Result.Error(status.message!!)
                    // For the older endpoint, missing data is likewise a Failure, which keeps the
                    // result non-null for the toProductDetailData conversion below.
                    body.data == null -> Result.Failure(HttpException(response))
                    else -> Result.Success(
                        data = body.data?.toProductDetailData()!!
                    )
                }
            }
        }
    }

    /**
     * Item details always come from the v2 item endpoint, with no version switch. The request's
     * paymentConfigs are handed to the collection converter.
     */
    override fun fetchProductItems(param: ProductItemFetchingRequest): Flow<Result<ProductItemCollectionData>> {
        return remoteDataSource.fetchItemDetailV2(param).map { response ->
            val body = response.body()
            val status = body?.status
            return@map when {
                !response.isSuccessful -> {
                    val errorResponse =
                        runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()) }.getOrNull()
                    Result.Error(errorResponse?.status?.message ?: response.message())
                }
                body == null || status == null -> Result.Failure(HttpException(response))
                status.code != 0 -> Result.Error(status.message!!)
                body.data == null -> Result.Failure(HttpException(response))
                else -> Result.Success(
                    data = body.data?.toItemCollectionData(param.paymentConfigs)!!
                )
            }
        }
    }

    /**
     * This takes the same request type as fetchProducts but calls a different endpoint. It
     * converts with toProductDataList, which takes no language argument. Null data still gives an
     * empty list, and pagination is forwarded the same way.
     */
    override fun fetchProductCollectionFlow(param: ProductCollectionFetchingRequest): Flow<Result<List<ProductData>>> =
        remoteDataSource.fetchCollectionAlternate(param).map { response ->
            val body = response.body()
            val status = body?.status
            return@map when {
                !response.isSuccessful -> {
                    val errorResponse =
                        runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()) }.getOrNull()
                    Result.Error(errorResponse?.status?.message ?: response.message())
                }
                body == null || status == null -> Result.Failure(HttpException(response))
                status.code != 0 -> Result.Error(status.message!!)
                else -> Result.Success(
                    data = body.data?.toProductDataList() ?: emptyList(),
                    pagination = body.meta?.pagination?.toPaginationData()
                )
            }
        }
}
