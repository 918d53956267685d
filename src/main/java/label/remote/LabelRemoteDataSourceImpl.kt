/*
 * Implements the label source by asking an injected service for a collection, with the request
 * converted to a map.
 */
package label.remote

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.content.ContentCollectionResponse
import id.co.obrolia.data.service.remote.other.OtherRemoteService
import id.co.obrolia.domain.model.request.label.LabelRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

internal class LabelRemoteDataSourceImpl @Inject constructor(
    private val otherRemoteService: OtherRemoteService
) : LabelRemoteDataSource {

    override fun fetchLabels(
        param: LabelRequest
    ): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>> = flow {
        // Exceptions from the service call are thrown to the collector, not emitted.
        emit(otherRemoteService.fetchCollection(param.toMap()))
    }
}
