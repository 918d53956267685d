package appconfig

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.config.msisdn.ConfigMSISDNResponse
import id.co.obrolia.data.model.remote.content.ContentCollectionResponse
import id.co.obrolia.domain.model.request.config.purchase.prepaid_note.AppConfigPurchaseItemBonusNoteFetchRequest
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * App config kept as server content (the purchase bonus note visibility, configurable entries) and the
 * MSISDN the server sees for this connection.
 */
interface AppConfigRemoteSource {
    fun fetchPurchaseItemBonusNoteVisibility(
        request: AppConfigPurchaseItemBonusNoteFetchRequest
    ): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>>

    fun fetchConfigurable(
        request: ContentFetchingRequest
    ): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>>

    fun fetchMsisdnV2(): Flow<Response<BaseRemoteResponse<ConfigMSISDNResponse>>>
}
