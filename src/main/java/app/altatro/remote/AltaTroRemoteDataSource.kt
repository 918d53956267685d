package app.altatro.remote

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.dg_verse.AltaTroResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The AltaTro entry as the server answers it.
 */
interface AltaTroRemoteDataSource {
    fun fetchAltaTro(): Flow<Response<BaseRemoteResponse<AltaTroResponse>>>
}
