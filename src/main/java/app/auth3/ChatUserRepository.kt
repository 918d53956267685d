package app.auth3

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.chat.EncodedUserIdChatResponse
import id.co.obrolia.data.remote.service.chat.ChatUserService
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.schedulers.Schedulers as IoSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class ChatUserRepository @Inject constructor(private val chatUserService: ChatUserService) {

    /**
     * peldavikUserId must not be null: the `!!` below throws NullPointerException before any request
     * is built.
     */
    fun getChatEncodedUserId(
        peldavikUserId: String?,
        accessToken: String
    ): Flowable<Response<BaseResponse<EncodedUserIdChatResponse>>> {
        val headers = HashMap<String, Any>()
        val params = HashMap<String, Any>()
        if (accessToken.isNotEmpty()) {
            headers["Authorization"] = "Bearer $accessToken"
        }
        // An empty id leaves peldavik_user_id out of params instead of sending an empty value.
        if (peldavikUserId!!.isNotEmpty()) {
            params["peldavik_user_id"] = peldavikUserId
        }
        return chatUserService.getChatEncodedUserId(headers, params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

}
