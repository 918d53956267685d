package app.altatro.remote

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.dg_verse.AltaTroResponse
import id.co.obrolia.data.service.remote.other.OtherRemoteService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Emits the service's one response when the flow is collected.
 */
class AltaTroRemoteDataSourceImpl(
    private val otherRemoteService: OtherRemoteService
) : AltaTroRemoteDataSource {
    override fun fetchAltaTro(): Flow<Response<BaseRemoteResponse<AltaTroResponse>>> =
        flow { emit(otherRemoteService.fetchAltaTro()) }
}
