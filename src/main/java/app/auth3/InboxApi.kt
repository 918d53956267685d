/*
 * Wraps each InboxServices call in the same RxJava pipeline: the request runs on the IO scheduler,
 * fails with a TimeoutException if no item arrives within 30 seconds, and is delivered on the
 * Android main thread. Every method prefixes the access token with "Bearer ". The two delete calls
 * put the token in a header map with a JSON Content-Type, while the others pass it as a separate
 * string argument. Callers get the raw Retrofit Response, so non-2xx HTTP statuses arrive as
 * values rather than as stream errors.
 */
package app.auth3

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.inbox.InboxResponse
import id.co.obrolia.data.remote.response.inbox.MarkItemsRequest
import id.co.obrolia.data.remote.response.inbox.MarkRequest
import id.co.obrolia.data.remote.response.inbox.MultipleMessageRequest
import id.co.obrolia.data.remote.response.inbox.SingleMessageRequest
import id.co.obrolia.data.remote.service.inbox.InboxServices
import io.reactivex.Flowable
import retrofit2.Response
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class InboxApi @Inject constructor(
    private val inboxServices: InboxServices
) {

    /**
     * Negative limit or page values pass the zero check and are sent as given. For example,
     * limit=20 with page=0 sends only limit=20, and 0 with 0 sends an empty query map.
     */
    fun getInbox(accessToken: String, limit: Int, page: Int): Flowable<Response<BaseResponse<InboxResponse>>> {
        // zero means "not set" and is left out of the query
        val query = hashMapOf<String, Any>()
        if (limit != 0) query["limit"] = limit
        if (page != 0) query["page"] = page

        // The timeout is placed after subscribeOn and before observeOn, so a TimeoutException
        // raised on its timer thread is still delivered on the main thread.
        return inboxServices.getInbox("Bearer $accessToken", query)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * messageId may be null and is wrapped unchanged in SingleMessageRequest.
     */
    fun deleteMessage(accessToken: String, messageId: String?): Flowable<Response<BaseResponse<Any>>> {
        // The keys are full HTTP header names passed together to the service, so Authorization
        // must carry the complete "Bearer " value.
        val headers = hashMapOf<String, Any>(
            Pair("Authorization", "Bearer $accessToken"),
            Pair("Content-Type", "application/json"))
        val body = SingleMessageRequest(messageId)

        return inboxServices.deleteMessage(headers, body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * A null body is forwarded unchanged, and the reply uses the same InboxResponse type as
     * getInbox.
     */
    fun markAsRead(accessToken: String, body: MarkRequest?): Flowable<Response<BaseResponse<InboxResponse>>> =
        inboxServices.markAsRead("Bearer $accessToken", body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Same flow as markAsRead, but it takes a MarkItemsRequest, and a null body is forwarded
     * unchanged.
     */
    fun markItemsAsRead(
        accessToken: String,
        body: MarkItemsRequest?
    ): Flowable<Response<BaseResponse<InboxResponse>>> =
        inboxServices.markItemsAsRead("Bearer $accessToken", body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Builds the same two-entry header map as deleteMessage, and the nullable batch body is passed
     * through unchanged.
     */
    fun deleteSelectedMessages(accessToken: String, body: MultipleMessageRequest?): Flowable<Response<BaseResponse<Any>>> {
        val headers = hashMapOf<String, Any>(
            Pair("Authorization", "Bearer $accessToken"),
            Pair("Content-Type", "application/json"))

        return inboxServices.deleteSelectedMessage(headers, body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * A null or empty keyword is forwarded without checks.
     */
    fun searchInbox(accessToken: String, keyword: String?): Flowable<Response<BaseResponse<InboxResponse>>> =
        inboxServices.inboxSearch("Bearer $accessToken", keyword)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * The three nullable fields go through as given, and the literal "PUT" is always passed as the
     * last argument.
     */
    fun sendMessage(
        accessToken: String,
        keyword: String?,
        feedbackType: String?,
        message: String?
    ): Flowable<Response<BaseResponse<InboxResponse>>> =
        inboxServices.sendMessage("Bearer $accessToken", keyword, feedbackType, message, "PUT")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}
