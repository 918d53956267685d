/*
 * Declares six Retrofit GET calls, one per search category, each taking the same kind of query
 * map. Each returns an RxJava Flowable of the raw response, whose BaseResponse wrapper is typed to
 * that category's list model. The caller picks the category by picking the method. The paths have
 * no leading slash, so Retrofit resolves them against the path of the base URL.
 */
package id.co.obrolia.data.remote.service.search

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.search_global.SearchArticleListResponse
import id.co.obrolia.data.remote.response.search_global.SearchGameListResponse
import id.co.obrolia.data.remote.response.search_global.SearchProductListResponse
import id.co.obrolia.data.remote.response.search_global.SearchSuggestedListResponse
import id.co.obrolia.data.remote.response.search_global.SearchTournamentListResponse
import id.co.obrolia.data.remote.response.search_global.SearchVideoListResponse
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SearchService {

    /**
     * The Flowable carries a Response, so an HTTP error status arrives as an ordinary emission and
     * only network or parsing failures arrive as errors. Callers must check isSuccessful before
     * reading the body.
     */
    @GET("suggested-results")
    fun searchSuggested(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Flowable<Response<BaseResponse<SearchSuggestedListResponse>>>

    @GET("articles")
    fun searchArticle(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Flowable<Response<BaseResponse<SearchArticleListResponse>>>

    @GET("videos")
    fun searchVideo(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Flowable<Response<BaseResponse<SearchVideoListResponse>>>

    @GET("games")
    fun searchGames(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Flowable<Response<BaseResponse<SearchGameListResponse>>>

    @GET("products")
    fun searchProducts(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Flowable<Response<BaseResponse<SearchProductListResponse>>>

    @GET("tournaments")
    fun searchTournaments(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Flowable<Response<BaseResponse<SearchTournamentListResponse>>>

}
