package ads

import id.co.obrolia.data.model.remote.ads.ZalleDexRemoteResponse
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.service.remote.ads.AdsRemoteService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Emits the service's one response when the flow is collected.
 */
class AdsRepositoryImpl(private val adsService: AdsRemoteService) : AdsRepository {
    override fun fetchZalleDex(): Flow<Response<BaseRemoteResponse<List<ZalleDexRemoteResponse>>>> =
        flow { emit(adsService.getZalleDex()) }
}
