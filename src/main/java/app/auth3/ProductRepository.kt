/*
 * Wraps the product, payment-method and promotion-code calls of two injected services,
 * ProductService and ProductV2Service, in RxJava Flowables. Most methods build fresh header and
 * parameter maps from their arguments. They add the bearer Authorization header only when the
 * token is non-empty and leave out most optional keys that are null or empty, then hand the maps
 * to a single service call. Each returned stream subscribes on the io scheduler and errors if 30
 * seconds pass without an item. It delivers on the Android main thread, so subscribers can touch
 * UI directly. No state is kept between calls.
 */
package app.auth3

import id.co.obrolia.constants.PromotionCodeType
import id.co.obrolia.data.remote.request.product.item.ProductItemGameFeedRequest
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse
import id.co.obrolia.data.remote.response.product.ProductGameVoucherVersionResponse
import id.co.obrolia.data.remote.response.product.ProductItemResponse
import id.co.obrolia.data.remote.response.product.ProductItemV2Response
import id.co.obrolia.data.remote.response.product.ProductPersonalizeResponse
import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse
import id.co.obrolia.data.remote.service.product.ProductService
import id.co.obrolia.data.remote.service.product.ProductV2Service
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import org.apache.commons.lang3.StringUtils
import retrofit2.Response
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProductRepository @Inject constructor(
    private val productService: ProductService,
    private val productV2Service: ProductV2Service
) {

    /**
     * catalogId, paymentChannel and channelId go to the service unchanged, nulls included; only
     * the token is filtered.
     */
    fun getPaymentMethods(
        accessToken: String, catalogId: String?, paymentChannel: String?, channelId: String?
    ): Flowable<Response<BaseResponse<PaymentMethodResponse>>> {
        val paramHeader = HashMap<String, String>()
        // StringUtils.isNotEmpty is false for both null and "", so a guest call sends no
        // Authorization header at all rather than a bare "Bearer ".
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }
        // Every call in these repositories ends with the same IoSchedulers.io(), 30-second and
        // MainScheduler.mainThread() arguments. Changing one call alone makes it behave
        // unlike its siblings.
        return productService.getPaymentMethod(paramHeader, catalogId, paymentChannel, channelId)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    fun getProductDetail(
        productId: String?, accessToken: String
    ): Flowable<Response<BaseResponse<ProductItemResponse>>> {
        val paramHeader = HashMap<String, String>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }
        return productService.getProductDetail(paramHeader, productId)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    /**
     * Builds a header map and a query map. Example: include "item", productType null, includeFaq
     * true and isRoomChat false give the query {include=item, includeFaq=true}, plus an
     * Authorization header only if a token is present.
     */
    fun getProductDetailFiltered(
        productId: String?,
        accessToken: String,
        include: String?,
        productType: String?,
        isRoomChat: Boolean,
        includeFaq: Boolean
    ): Flowable<Response<BaseResponse<ProductItemResponse>>> {
        val paramHeader = HashMap<String, String>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }
        // The sub-channel header does not depend on the token, so a room-chat call without a token
        // still carries it.
        if (isRoomChat) {
            paramHeader["sub-channel"] = "peldavik-roomchat"
        }

        val querySelector = HashMap<String, String>()
        if (StringUtils.isNotEmpty(include)) {
            // The !! cannot throw here because isNotEmpty has already ruled out null; the same
            // holds for every !! after an isNotEmpty check below.
            querySelector["include"] = include!!
        }
        if (StringUtils.isNotEmpty(productType)) {
            querySelector["productType"] = productType!!
        }
        // When includeFaq is false the key is left out entirely instead of being sent as "false".
        if (includeFaq) {
            querySelector["includeFaq"] = "true"
        }
        return productService.getProductDetail(
            paramHeader, productId, querySelector
        )
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    /**
     * Calls the getProductDetail overload whose third argument is a plain string, fixed to "item",
     * instead of a query map.
     */
    fun getProductItemDetail(
        productId: String?, accessToken: String
    ): Flowable<Response<BaseResponse<ProductItemResponse>>> {
        val paramHeader = HashMap<String, String>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }
        return productService.getProductDetail(paramHeader, productId, "item")
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }
    /**
     * Never sends an Authorization header; when isRoomChat is false the header map is empty.
     */
    fun getProductItemDetailForChat(
        productId: String?, isRoomChat: Boolean
    ): Flowable<Response<BaseResponse<ProductItemResponse>>> {
        val paramHeader = HashMap<String, String>()
        if (isRoomChat) {
            paramHeader["sub-channel"] = "peldavik-roomchat"
        }

        return productService.getProductDetail(paramHeader, productId, "item")
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    /**
     * Uses the V2 service, whose getProductDetail takes productId before the headers. It always
     * asks for productType=non-telco with include=item.
     */
    fun getProductDetailV2(
        productId: String?,
        accessToken: String
    ): Flowable<Response<BaseResponse<ProductItemV2Response>>> {
        val paramHeader = HashMap<String, String>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }

        val queryParams = HashMap<String, String>()
        queryParams["productType"] = "non-telco"
        queryParams["include"] = "item"

        return productV2Service.getProductDetail(
            productId, paramHeader, queryParams
        )
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    /**
     * canGifting=1, limit and page are always put in the selector, zero values included.
     * productType is added when non-null, so an empty string is still sent.
     */
    fun getGiftableProducts(
        productType: String?,
        accessToken: String,
        limit: Int,
        page: Int,
        userIdGifting: String?,
        channelId: String?
    ): Flowable<Response<BaseResponse<ProductResponse>>> {
        val selector = HashMap<String, Any>()
        selector["canGifting"] = 1
        selector["limit"] = limit
        selector["page"] = page

        val paramHeader = HashMap<String, Any>()
        // channelId and userIdGifting are only added inside this block. A call with an empty token
        // therefore sends no headers, even when those arguments are set. Example: token "" and
        // channelId "abc" give an empty header map.
        if (StringUtils.isNotEmpty(accessToken)) {
            // channelId may arrive as the literal text "null"
            if (channelId != null && channelId != "null" && StringUtils.isNotEmpty(channelId)) {
                paramHeader["channelId"] = channelId
            }
            // Only null is skipped here; an empty userIdGifting is still put into the header map.
            userIdGifting?.let {
                paramHeader["userIdGifting"] = it
            }
            paramHeader["Authorization"] = "Bearer $accessToken"
        }

        productType?.let {
            selector["productType"] = it
        }
        return productV2Service.getProductListV2(paramHeader, selector)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    /**
     * Only request.slug is read from the request. Accept-Language is added only when language is
     * non-empty.
     */
    fun getProductItemGameFeed(
        request: ProductItemGameFeedRequest, accessToken: String, language: String
    ): Flowable<Response<BaseResponse<ProductItemResponse>>> {
        val paramHeader = HashMap<String, Any>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }
        if (StringUtils.isNotEmpty(language)) {
            paramHeader["Accept-Language"] = language
        }
        return productService.getProductItemGameFeed(paramHeader, request.slug)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    /**
     * limit and page go into the selector unconditionally, unlike searchProducts, which drops
     * zeros.
     */
    fun getProductList(
        includeItem: Boolean,
        accessToken: String, limit: Int, page: Int
    ): Flowable<Response<BaseResponse<ProductResponse>>> {
        val selector = HashMap<String, Any>()
        selector["limit"] = limit
        selector["page"] = page

        val paramHeader = HashMap<String, String>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }
        if (includeItem) {
            selector["include"] = "item"
        }
        return productService.getProductList(paramHeader, selector)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    fun searchProducts(
        includeItem: Boolean,
        accessToken: String,
        productType: String?,
        name: String?,
        limit: Int,
        page: Int
    ): Flowable<Response<BaseResponse<ProductResponse>>> {
        val selector = HashMap<String, Any>()
        // Zero here means "not given". Example: limit 0 and page 2 leave the selector holding only
        // page=2.
        if (limit != 0){
            selector["limit"] = limit
        }
        if (page != 0){
            selector["page"] = page
        }
        if (StringUtils.isNotEmpty(name)){

            selector["name"] = name!!
        }
        if (StringUtils.isNotEmpty(productType)){

            selector["productType"] = productType!!
        }
        val paramHeader = HashMap<String, Any>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }
        if (includeItem) {
            selector["include"] = "item"
        }
        // Goes through the same V2 list call as getGiftableProducts, but without the canGifting
        // entry.
        return productV2Service.getProductListV2(paramHeader, selector)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    /**
     * criteriaId and itemId are non-null parameters and are always sent, even when empty.
     * promotionCode is dropped when null or empty.
     */
    fun getPaymentMethodForCriteria(
        accessToken: String, criteriaId: String, itemId: String, promotionCode: String?
    ): Flowable<Response<BaseResponse<PaymentMethodResponse>>> {
        val paramHeader = HashMap<String, String>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }
        val params = HashMap<String, String>()
        params["criteriaId"] = criteriaId
        params["itemId"] = itemId
        if (StringUtils.isNotEmpty(promotionCode)) {
            params["promotionCode"] = promotionCode!!
        }
        // Uses the getPaymentMethod overload that takes one parameter map, unlike
        // getPaymentMethods, which passes each value as its own argument.
        return productService.getPaymentMethod(paramHeader, params)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    /**
     * Unlike its siblings this does not check the token. The header value is built directly, so an
     * empty token goes out as "Bearer " with nothing after it.
     */
    fun getProductPersonalize(
        accessToken: String, productId: String?
    ): Flowable<Response<BaseResponse<ProductPersonalizeResponse>>> {
        return productService.getProductPersonalize(
            "Bearer $accessToken", productId
        ).subscribeOn(IoSchedulers.io()).timeout(
            30L, TimeUnit.SECONDS
        ).observeOn(MainScheduler.mainThread())
    }

    /**
     * Sends no Authorization header, only the productType=telco entry.
     */
    fun getTelcoProductContent(productId: String?)
            : Flowable<Response<BaseResponse<ProductResponse.Product>>> {
        val queryParams = HashMap<String, String>()
        queryParams["productType"] = "telco"
        return productV2Service.getProductTelcoContent(productId, queryParams)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    fun getTelcoProductItems(
        productId: String?, phoneNumber: String, accessToken: String
    ): Flowable<Response<BaseResponse<ProductTelcoResponse>>> {

        val queryParams = HashMap<String, String>()
        queryParams["productType"] = "telco"
        // phoneNumber is non-null and always sent as msisdn, with no emptiness check.
        queryParams["msisdn"] = phoneNumber

        val paramHeader = HashMap<String, Any>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }

        // The V2 telco call takes the query map before the header map, an order unlike the other
        // V2 calls here.
        return productV2Service.getProductTelcoItems(productId, queryParams, paramHeader)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    /**
     * Sends headers only; productId is the sole other input.
     */
    fun getNonTelcoProductVersion(
        productId: String?, accessToken: String
    ): Flowable<Response<BaseResponse<ProductGameVoucherVersionResponse>>> {
        val paramHeader = HashMap<String, Any>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }

        return productV2Service.getProductNonTelcoVersion(productId, paramHeader)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }



    /**
     * Spreads the inputs over three maps. code and typeCode always go to pathParams, while itemId
     * and include go to queryParams only when non-empty. Example: include null and itemId "A1"
     * give queryParams {itemId=A1}.
     */
    fun getPromotionCodeDetail(
        accessToken: String,
        promoId: String,
        itemId: String?,
        include: String?,
        typeCode: PromotionCodeType
    )
            : Flowable<Response<BaseResponse<PromoCodeResponse.PromoCode>>> {
        val queryParams = HashMap<String, Any>()
        val pathParams = HashMap<String, Any>()
        val paramHeader = HashMap<String, Any>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }
        if (StringUtils.isNotEmpty(itemId)) {
            queryParams["itemId"] = itemId!!
        }
        if (StringUtils.isNotEmpty(include)) {
            queryParams["include"] = include!!
        }
        pathParams["code"] = promoId
        // The enum's value property is sent, not the enum itself, so the wire form comes from
        // PromotionCodeType.value.
        pathParams["typeCode"] = typeCode.value
        return productV2Service.getPromotionCodeDetail(paramHeader, queryParams, pathParams)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }

    /**
     * page comes before limit in this signature, the reverse of getProductList. Both are Int, so
     * swapping them at a call site still compiles.
     */
    fun getPromoCodes(
        itemId: String?, accessToken: String, page: Int, limit: Int
    ): Flowable<Response<BaseResponse<PromoCodeResponse>>> {
        val paramHeader = HashMap<String, Any>()
        val queryParams = HashMap<String, Any>()
        if (StringUtils.isNotEmpty(accessToken)) {
            paramHeader["Authorization"] = "Bearer $accessToken"
        }
        if (StringUtils.isNotEmpty(itemId)) {
            queryParams["itemId"] = itemId!!
        }
        // This fixed comma-separated include pair is sent on every call; callers cannot narrow it.
        queryParams["include"] = "detailContentPromotion,detailProductItemEligible"
        queryParams["page"] = page
        queryParams["limit"] = limit

        return productService.getPromoCodes(paramHeader, queryParams)
            .subscribeOn(IoSchedulers.io()).timeout(
                30L, TimeUnit.SECONDS
            ).observeOn(MainScheduler.mainThread())
    }
}
