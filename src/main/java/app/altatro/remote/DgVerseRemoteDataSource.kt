package app.altatro.remote

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.dg_verse.DgVerseResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * The DgVerse entry as the server answers it.
 */
interface DgVerseRemoteDataSource {
    fun fetchDgVerse(): Flow<Response<BaseRemoteResponse<DgVerseResponse>>>
}
