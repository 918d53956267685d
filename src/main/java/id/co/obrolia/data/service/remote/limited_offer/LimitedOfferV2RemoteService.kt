package id.co.obrolia.data.service.remote.limited_offer

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.limited_offer.v2.LimitedOfferCollectionRemoteResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/**
 * Shares LimitedOfferCollectionRemoteResponse with the device variant. Only the path differs, so
 * both bodies must parse the same shape.
 */
interface LimitedOfferV2RemoteService {

    /**
     * No Parameter
     * */
    @GET("limited_offer")
    suspend fun fetchCollection(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>
}
