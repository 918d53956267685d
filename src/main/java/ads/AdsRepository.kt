package ads

import id.co.obrolia.data.model.remote.ads.ZalleDexRemoteResponse
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The ads' remote side: the ZalleDex configuration as the server answers it.
 */
interface AdsRepository {
    fun fetchZalleDex(): Flow<Response<BaseRemoteResponse<List<ZalleDexRemoteResponse>>>>
}
