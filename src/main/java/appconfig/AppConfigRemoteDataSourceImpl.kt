package appconfig

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.config.msisdn.ConfigMSISDNResponse
import id.co.obrolia.data.model.remote.content.ContentCollectionResponse
import id.co.obrolia.data.service.remote.other.OtherRemoteService
import id.co.obrolia.domain.model.request.config.purchase.prepaid_note.AppConfigPurchaseItemBonusNoteFetchRequest
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The two config reads go to the content endpoint with the request's query map; each read emits the
 * service's one response when collected.
 */
class AppConfigRemoteDataSourceImpl(
    private val otherRemoteService: OtherRemoteService
) : AppConfigRemoteSource {

    override fun fetchPurchaseItemBonusNoteVisibility(
        request: AppConfigPurchaseItemBonusNoteFetchRequest
    ): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>> = flow {
        emit(otherRemoteService.fetchConfig(request.toMap()))
    }

    override fun fetchConfigurable(
        request: ContentFetchingRequest
    ): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>> = flow {
        emit(otherRemoteService.fetchCollection(request.toMap()))
    }

    override fun fetchMsisdnV2(): Flow<Response<BaseRemoteResponse<ConfigMSISDNResponse>>> = flow {
        emit(otherRemoteService.fetchMSISDNV2())
    }
}
