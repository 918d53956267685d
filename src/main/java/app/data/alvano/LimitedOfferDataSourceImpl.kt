package app.data.alvano

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.limited_offer.v2.LimitedOfferCollectionRemoteResponse
import id.co.obrolia.data.service.remote.limited_offer.LimitedOfferRemoteService
import id.co.obrolia.data.service.remote.limited_offer.LimitedOfferV2RemoteService
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The device collection comes from the first limited-offer service, the general one from the v2
 * service; each sends the request's headers and emits the one response when collected.
 */
class LimitedOfferDataSourceImpl(
    private val limitedOfferRemoteService: LimitedOfferRemoteService,
    private val limitedOfferV2RemoteService: LimitedOfferV2RemoteService,
) : LimitedOfferDataSource {

    override fun fetchDeviceCollection(
        param: AuthorizationRequest
    ): Flow<Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>> = flow {
        emit(limitedOfferRemoteService.fetchDeviceCollection(param.headers))
    }

    override fun fetchCollection(
        param: AuthorizationRequest
    ): Flow<Response<BaseRemoteResponse<LimitedOfferCollectionRemoteResponse>>> = flow {
        emit(limitedOfferV2RemoteService.fetchCollection(param.headers))
    }
}
