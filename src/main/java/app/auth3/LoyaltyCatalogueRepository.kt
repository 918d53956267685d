/*
 * Requests loyalty catalogue data through LoyaltyCatalogueService, either a page of items or one
 * item by code. Both methods add an Authorization Bearer header only for a non-empty access token.
 * Both return the service Flowable scheduled on io, limited to 30 seconds, and observed on the
 * Android main thread.
 */
package app.auth3

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import id.co.obrolia.data.remote.service.loyalty.LoyaltyCatalogueService
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.schedulers.Schedulers as IoSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class LoyaltyCatalogueRepository @Inject constructor(private val services: LoyaltyCatalogueService) {

    fun getCatalogue(
        accessToken: String,
        page: Int?,
        totalRowPerPage: Int?,
        orderByDirection: String
    ): Flowable<Response<BaseLoyaltyResponse<Any>>> {
        val headers = HashMap<String, Any>().apply {
            if (accessToken.isNotEmpty()) {
                put("Authorization", "Bearer $accessToken")
            }
        }

        // A null page or totalRowPerPage leaves that key out, while orderByDirection and
        // ApplicationId are always present. For example, page=2 with totalRowPerPage=null sends
        // page, orderByDirection and ApplicationId.
        val queries = HashMap<String, Any>().apply {
            page?.let { put("page", it) }
            totalRowPerPage?.let { put("totalRowPerPage", it) }
            put("orderByDirection", orderByDirection)
            put("ApplicationId", "YOUR_APPLICATION_ID")
        }

        return services.getCatalogue(headers, queries)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    fun getCatalogueByCode(
        accessToken: String,
        code: String?
    ): Flowable<Response<BaseLoyaltyResponse<Any>>> {
        val headers = HashMap<String, Any>().apply {
            if (accessToken.isNotEmpty()) {
                put("Authorization", "Bearer $accessToken")
            }
        }
        // code is passed on as given, null included.
        return services.getCatalogueByCode(headers, code)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }
}
