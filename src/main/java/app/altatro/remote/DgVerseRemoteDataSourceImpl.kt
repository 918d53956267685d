package app.altatro.remote

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.dg_verse.DgVerseResponse
import id.co.obrolia.data.service.remote.other.OtherRemoteService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Emits the service's one response when the flow is collected.
 */
class DgVerseRemoteDataSourceImpl(
    private val otherRemoteService: OtherRemoteService
) : DgVerseRemoteDataSource {
    override fun fetchDgVerse(): Flow<Response<BaseRemoteResponse<DgVerseResponse>>> =
        flow { emit(otherRemoteService.fetchDgVerse()) }
}
