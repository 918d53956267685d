package app.data.alvano

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.limited_offer.v2.AlvaNoCollectionRemoteResponse
import id.co.obrolia.data.service.remote.limited_offer.AlvaNoRemoteService
import id.co.obrolia.data.service.remote.limited_offer.AlvaNoV2RemoteService
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The device collection comes from the first limited-offer service, the general one from the v2
 * service; each sends the request's headers and emits the one response when collected.
 */
class AlvaNoDataSourceImpl(
    private val alvaNoRemoteService: AlvaNoRemoteService,
    private val alvaNoV2RemoteService: AlvaNoV2RemoteService,
) : AlvaNoDataSource {

    override fun fetchDeviceCollection(
        param: AuthorizationRequest
    ): Flow<Response<BaseRemoteResponse<AlvaNoCollectionRemoteResponse>>> = flow {
        emit(alvaNoRemoteService.fetchDeviceCollection(param.headers))
    }

    override fun fetchCollection(
        param: AuthorizationRequest
    ): Flow<Response<BaseRemoteResponse<AlvaNoCollectionRemoteResponse>>> = flow {
        emit(alvaNoV2RemoteService.fetchCollection(param.headers))
    }
}
