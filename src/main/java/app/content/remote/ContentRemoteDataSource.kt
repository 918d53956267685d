package app.content.remote

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.content.ContentCollectionResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import id.co.obrolia.domain.model.request.content.ProviderRegexFetchingRequest
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * fetchContent returns Flowable with a BaseResponse body, while the other three return a cold Flow with
 * a BaseRemoteResponse body. Callers must handle each return type on its own terms.
 */
interface ContentRemoteDataSource {
    fun fetchProviderRegex(param: ProviderRegexFetchingRequest): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>>
    fun fetchContent(param: ContentFetchingRequest): Flowable<Response<BaseResponse<ContentCollectionResponse>>>
    fun fetchBqsvInformation(param: ContentFetchingRequest): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>>
    fun fetchMenuHome(param: ContentFetchingRequest): Flow<Response<BaseRemoteResponse<ContentCollectionResponse>>>
}
