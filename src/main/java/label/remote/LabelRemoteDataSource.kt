/*
 * Declares a label source whose single call turns a label request into a Flow of the raw Retrofit
 * response wrapping a content collection.
 */
package label.remote

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.content.ContentCollectionResponse
import id.co.obrolia.domain.model.request.label.LabelRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface LabelRemoteDataSource {
    fun fetchLabels(param: LabelRequest): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>>
}
