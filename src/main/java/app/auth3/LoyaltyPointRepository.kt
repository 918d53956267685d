/*
 * Reads loyalty point data from LoyaltyPointService: the balance, expiring points and point
 * history. Each method adds a Bearer header only when a non-empty token is given, then adds the
 * queries its endpoint takes. Each returns the service Flowable subscribed on io, with a 30-second
 * timeout and delivery on the Android main thread.
 */
package app.auth3

import id.co.obrolia.data.remote.request.dg_point.DgPointHistoryCollectionRequest
import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import id.co.obrolia.data.remote.service.loyalty.LoyaltyPointService
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.schedulers.Schedulers as IoSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class LoyaltyPointRepository @Inject constructor(private val services: LoyaltyPointService) {

    fun getBalance(accessToken: String): Flowable<Response<BaseLoyaltyResponse<Any>>> {
        val headers = HashMap<String, Any>().apply {
            if (accessToken.isNotEmpty()) {
                put("Authorization", "Bearer $accessToken")
            }
        }
        return services.getBalance(headers)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    fun getPointExpiration(accessToken: String): Flowable<Response<BaseLoyaltyResponse<Any>>> {
        val headers = HashMap<String, Any>().apply {
            if (accessToken.isNotEmpty()) {
                put("Authorization", "Bearer $accessToken")
            }
        }
        val queries = HashMap<String, Any>().apply {
            // Expiration sends this single fixed query value and nothing from the caller.
            put("applicationId", "YOUR_APPLICATION_ID")
        }
        return services.getHistoryPointExpiration(headers, queries)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    fun getPointHistory(
        request: DgPointHistoryCollectionRequest,
        accessToken: String?
    ): Flowable<Response<BaseLoyaltyResponse<Any>>> {
        // accessToken may be null here, unlike in the other methods; null and empty both leave the
        // header out.
        val headers = HashMap<String, Any>().apply {
            if (accessToken != null) {
                if (accessToken.isNotEmpty()) {
                    put("Authorization", "Bearer $accessToken")
                }
            }
        }
        // A zero page or limit, and a null or empty order or type, are left out; request.limit is
        // sent under the name totalRowPerPage. For example, page=1, limit=0, order="desc", type=""
        // gives page=1 and orderByDirection=desc.
        val queries = HashMap<String, Any>().apply {
            if (request.page != 0) put("page", request.page)
            if (request.limit != 0) put("totalRowPerPage", request.limit)
            request.order?.let {
                if (it.isNotEmpty()) put("orderByDirection", it.toString())
            }
            request.type?.let {
                if (it.isNotEmpty()) put("type", it.toString())
            }
        }
        return services.getHistoryPoint(headers, queries)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }
}
