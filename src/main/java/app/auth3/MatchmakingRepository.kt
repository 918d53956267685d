/*
 * Sends teammate requests to MatchmakingService: approving a teammate by id, and searching for
 * teammates page by page. Each call fills header and parameter maps and adds a Bearer
 * Authorization header only for a non-empty token. Each returns the service Flowable on the io
 * scheduler, with a 30-second timeout and delivery on the Android main thread.
 */
package app.auth3

import id.co.obrolia.data.remote.request.matchmaking.FindTeammateCollectionRequest
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.matchmaking.MatchmakingApproveResponse
import id.co.obrolia.data.remote.response.matchmaking.MatchmakingFindTeammateCollectionResponse
import id.co.obrolia.data.remote.service.matchmaking.MatchmakingService
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import org.apache.commons.lang3.StringUtils
import io.reactivex.schedulers.Schedulers as IoSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class MatchmakingRepository @Inject constructor(private val service: MatchmakingService) {

    fun approveTeammate(dgIdTo: String, accessToken: String): Flowable<Response<BaseResponse<MatchmakingApproveResponse>>> {
        val headers = HashMap<String, Any>()
        val params = HashMap<String, Any>()
        // Every approve call sets a JSON Content-Type, and dgIdTo is sent whatever its value.
        headers["Content-Type"] = "application/json"
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }
        params["dgIdTo"] = dgIdTo
        return service.approveTeammate(headers, params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    fun findTeammate(
        request: FindTeammateCollectionRequest,
        accessToken: String
    ): Flowable<Response<BaseResponse<MatchmakingFindTeammateCollectionResponse>>> {
        val headers = HashMap<String, Any>()
        val queries = HashMap<String, Any>()
        val fields = HashMap<String, Any>()
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }
        // page and limit are sent even when they are zero, unlike the notification and point
        // history calls, which drop zeros.
        queries["page"] = request.page
        queries["limit"] = request.limit
        // gameId goes into the separate fields map, converted with toInt(), and only when it is
        // non-null; a null gameId leaves fields empty.
        request.gameId?.let { gameId ->
            fields["gameId"] = gameId.toInt()
        }
        return service.findTeammate(headers, queries, fields)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }
}
