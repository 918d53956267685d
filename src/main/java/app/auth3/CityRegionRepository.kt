/*
 * Searches city regions: the three optional arguments are packed into a CityRegionRequest, turned
 * into a query map by toMap, and handed to CityRegionService. The returned Flowable runs its work
 * on the io scheduler, fails with a timeout error if nothing arrives within 30 seconds, and
 * delivers its results on the Android main thread.
 */
package app.auth3

import id.co.obrolia.data.remote.response.BaseLoyaltyResponse
import id.co.obrolia.data.remote.service.redeem.CityRegionService
import id.co.obrolia.page.shop.redeem_merchandise.model.CityRegionRequest
import id.co.obrolia.page.shop.redeem_merchandise.model.toMap
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import io.reactivex.schedulers.Schedulers as IoSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class CityRegionRepository @Inject constructor(private val services: CityRegionService) {

    fun searchCityRegion(
        search: String?,
        page: Int?,
        totalRowPerPage: Int?
    ): Flowable<Response<BaseLoyaltyResponse<Any?>>> {
        val queries = CityRegionRequest(
            search = search,
            totalRowPerPage = totalRowPerPage,
            page = page
        ).toMap()

        return services.searchCityRegion(queries)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }
}
