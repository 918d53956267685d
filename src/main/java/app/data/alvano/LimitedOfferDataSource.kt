package app.data.alvano

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.limited_offer.v2.LimitedOfferCollectionRemoteResponse
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The limited-offer banners as the server answers them: the device's collection and the general one.
 */
interface LimitedOfferDataSource {
    fun fetchDeviceCollection(
        param: AuthorizationRequest
    ): Flow<Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>>

    fun fetchCollection(
        param: AuthorizationRequest
    ): Flow<Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>>
}
