/*
 * Turns each search request object into a query map for SearchService and returns a Flowable of
 * the raw Retrofit Response. All six methods share one pipeline: subscribe on the IO scheduler,
 * time out after 30 seconds without an item, and observe on the Android main thread. Articles use
 * a toQueryMap function that takes the request as an argument. Tournaments and videos use
 * toQueryMap extensions chosen by receiver type, games and suggestions both use
 * SearchRequest.toSearchMap, and products use toProductSearchMap. As a @Singleton, one instance
 * serves every injection site.
 */
package app.auth3

import id.co.obrolia.data.remote.request.article.search.ArticleSearchRequest
import id.co.obrolia.data.remote.request.article.search.toQueryMap
import id.co.obrolia.data.remote.request.product.search.SearchProductRequest
import id.co.obrolia.data.remote.request.product.search.toProductSearchMap
import id.co.obrolia.data.remote.request.search.SearchRequest
import id.co.obrolia.data.remote.request.search.toSearchMap
import id.co.obrolia.data.remote.request.tournament.search.TournamentSearchRequest
import id.co.obrolia.data.remote.request.tournament.search.toQueryMap
import id.co.obrolia.data.remote.request.video.search.VideoSearchRequest
import id.co.obrolia.data.remote.request.video.search.toQueryMap
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.search_global.SearchArticleListResponse
import id.co.obrolia.data.remote.response.search_global.SearchGameListResponse
import id.co.obrolia.data.remote.response.search_global.SearchProductListResponse
import id.co.obrolia.data.remote.response.search_global.SearchSuggestedListResponse
import id.co.obrolia.data.remote.response.search_global.SearchTournamentListResponse
import id.co.obrolia.data.remote.response.search_global.SearchVideoListResponse
import id.co.obrolia.data.remote.service.search.SearchService
import io.reactivex.Flowable
import retrofit2.Response
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchApi @Inject constructor(
    private val searchService: SearchService
) {

    /**
     * Unlike the tournament and video calls, the article map comes from toQueryMap called with the
     * request as its argument. No network work starts until the Flowable is subscribed.
     */
    fun searchArticle(body: ArticleSearchRequest): Flowable<Response<BaseResponse<SearchArticleListResponse>>> =
        searchService.searchArticle(toQueryMap(body))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Games and suggestions share SearchRequest.toSearchMap, so changing that mapping changes the
     * query for both endpoints.
     */
    fun searchGames(body: SearchRequest): Flowable<Response<BaseResponse<SearchGameListResponse>>> =
        searchService.searchGames(body.toSearchMap())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Products have their own request type and map conversion, separate from the shared
     * SearchRequest used by games and suggestions.
     */
    fun searchProducts(body: SearchProductRequest): Flowable<Response<BaseResponse<SearchProductListResponse>>> =
        searchService.searchProducts(body.toProductSearchMap())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Same request type and map as searchGames, sent to a different service call with a different
     * response type.
     */
    fun searchSuggested(body: SearchRequest): Flowable<Response<BaseResponse<SearchSuggestedListResponse>>> =
        searchService.searchSuggested(body.toSearchMap())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * Here body.toQueryMap() resolves to the tournament extension by receiver type, not to the
     * article function of the same name.
     */
    fun searchTournaments(body: TournamentSearchRequest): Flowable<Response<BaseResponse<SearchTournamentListResponse>>> =
        searchService.searchTournaments(body.toQueryMap())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /**
     * The VideoSearchRequest receiver selects the video toQueryMap extension, and the call goes to
     * the service's searchVideo method.
     */
    fun searchVideos(body: VideoSearchRequest): Flowable<Response<BaseResponse<SearchVideoListResponse>>> =
        searchService.searchVideo(body.toQueryMap())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

}
