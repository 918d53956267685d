package id.co.obrolia.data.service.remote.limited_offer

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.limited_offer.v2.LimitedOfferCollectionRemoteResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/**
 * Calls limited_offer/device. LimitedOfferV2RemoteService calls limited_offer and returns this
 * same response type.
 */
interface LimitedOfferRemoteService {

    /**
     * No Parameter
     * */
    @GET("limited_offer/device")
    suspend fun fetchDeviceCollection(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>
}
