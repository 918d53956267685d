/*
 * Turns each request into a map with toMap and passes it to OtherRemoteService. The three Flow
 * methods wrap a fetchConfig call in a cold flow that emits one Response, so nothing is sent until
 * collection and each collection sends again. fetchContent returns the service's Flowable as is.
 */
package app.content.remote

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.content.ContentCollectionResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.service.remote.other.OtherRemoteService
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import id.co.obrolia.domain.model.request.content.ProviderRegexFetchingRequest
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import javax.inject.Singleton

@Singleton
class ContentRemoteDataSourceImpl (
    private val remoteService: OtherRemoteService,
) : ContentRemoteDataSource {

    override fun fetchProviderRegex(param: ProviderRegexFetchingRequest): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>> {
        // Runs inside the flow builder, so the call happens in the collector's coroutine.
        return flow { emit(remoteService.fetchConfig(param.toMap())) }
    }

    override fun fetchContent(param: ContentFetchingRequest): Flowable<Response<BaseResponse<ContentCollectionResponse>>> {
        return remoteService.fetchContent(param.toMap())
    }

    override fun fetchBqsvInformation(param: ContentFetchingRequest): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>> {
        // This body is the same as fetchMenuHome's, so the two differ only in the request passed.
        return flow { emit(remoteService.fetchConfig(param.toMap())) }
    }

    override fun fetchMenuHome(param: ContentFetchingRequest): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>> {
        return flow { emit(remoteService.fetchConfig(param.toMap())) }
    }
}
