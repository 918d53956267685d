/*
 * Declares one Retrofit GET for an encoded chat user id; each entry of the caller's header and
 * query maps is sent as its own header or query parameter.
 */
package id.co.obrolia.data.remote.service.chat

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.chat.EncodedUserIdChatResponse
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap

interface ChatUserService {

    @GET("encoded-id")
    fun getChatEncodedUserId(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @QueryMap queryMap: MutableMap<String, Any>,
    ): Flowable<Response<BaseResponse<EncodedUserIdChatResponse>>>
}
