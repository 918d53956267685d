/*
 * Builds and sends game feed, game catalogue and cloud gaming requests through the injected
 * GameService, with one method per remote call. Each method turns its arguments into header and
 * query maps, then calls the matching service method. Empty tokens, empty languages, zero paging
 * values and null filters are left out of those maps. Every returned Flowable subscribes on the
 * RxJava io scheduler, signals a timeout error if no item arrives within 30 seconds, and delivers
 * on the Android main thread. The class keeps no mutable state, and each call builds fresh maps.
 */
package app.auth3

import id.co.obrolia.constants.SortType
import id.co.obrolia.data.remote.request.garviria.CloudGamingRequest
import id.co.obrolia.data.remote.request.game.GameDetailRequest
import id.co.obrolia.data.remote.request.game.GameFollowRequest
import id.co.obrolia.data.remote.request.game.GameSearchRequest
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.garviria.CloudGamingGameCollectionResponse
import id.co.obrolia.data.remote.response.garviria.CloudGamingGameResponse
import id.co.obrolia.data.remote.response.garviria.CloudGamingGenreCollectionResponse
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.data.remote.response.game.GameResponse
import id.co.obrolia.data.remote.response.game.genre.GameGenreCollectionResponse
import id.co.obrolia.data.remote.response.game.platform.GamePlatformCollectionResponse
import id.co.obrolia.data.remote.service.game.GameService
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import retrofit2.Response
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

/**
 * Has no scope annotation, unlike the redeem repository. Its only state is the injected service,
 * so separate instances behave the same.
 */
class GameRepository2 @Inject constructor(
    private val gameService: GameService
) {


    /**
     * Fetches one game's feed entry by slug, with optional auth and language headers. The slug is
     * a required argument: `!!` throws NullPointerException on the caller's thread when this
     * method runs, before anything is subscribed.
     */
    fun getFollowedGameFeed(
        request: GameFollowRequest, accessToken: String, language: String
    ): Flowable<Response<BaseResponse<GameInfoResponse.Games>>> {

        val headerParams: MutableMap<String, Any> = HashMap()

        // StringUtils.isNotEmpty is false for both null and "", so an empty token adds no
        // Authorization header rather than a bare "Bearer ".
        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        if (StringUtils.isNotEmpty(language)) {
            headerParams["Accept-Language"] = language
        }

        // Network work runs on io threads, and the timeout reports a TimeoutException through
        // onError. observeOn makes subscriber callbacks run on the Android main thread.
        return gameService.followGameFeed(headerParams, request.slug!!)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }


    /**
     * Lists games in the feed with optional filters and paging. Unlike getFollowedGameFeed, it
     * sends no Accept-Language header.
     */
    fun getGamesInFeed(
        request: GameSearchRequest, accessToken: String
    ): Flowable<Response<BaseResponse<GameResponse>>> {

        val headerParams: MutableMap<String, String> = HashMap()
        val queryParams: MutableMap<String, Any> = HashMap()

        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        // A zero limit or page counts as unset and is left out of the query entirely. For example,
        // limit 20 with page 0 gives the query map {limit=20}.
        if (request.limit != 0) {
            queryParams["limit"] = request.limit
        }

        if (request.page != 0) {
            queryParams["page"] = request.page
        }

        // Null filters are skipped, but a non-null empty name is still put into the map here.
        // searchGames, by contrast, drops empty names.
        request.name?.let { queryParams["name"] = it }

        request.direction?.let { queryParams["direction"] = it }

        request.sortBy?.let { queryParams["sortBy"] = it }

        request.platform?.let { queryParams["platform"] = it }

        return gameService.getAllGameInGameFeed(headerParams, queryParams)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Fetches one cloud gaming game for the request's vendor. request.id must be non-null, or `!!`
     * throws before the Flowable is built. Only the Authorization header is sent, with no
     * language.
     */
    fun getCloudGamingDetail(
        accessToken: String, request: CloudGamingRequest
    ): Flowable<Response<BaseResponse<CloudGamingGameResponse>>> {
        val headerParams: MutableMap<String, String> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }
        return gameService.getCloudGamingDetail(request.vendor, request.id!!, headerParams)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Pages through the vendor's genres. Only limit and page are forwarded, and each is omitted
     * when zero.
     */
    fun getCloudGamingGenres(
        accessToken: String, request: CloudGamingRequest
    ): Flowable<Response<BaseResponse<CloudGamingGenreCollectionResponse>>> {
        val headerParams: MutableMap<String, String> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        val queryParams: MutableMap<String, Any> = HashMap()
        if (request.limit != 0) {
            queryParams["limit"] = request.limit
        }

        if (request.page != 0) {
            queryParams["page"] = request.page
        }

        return gameService.getCloudGamingGenreList(request.vendor, headerParams, queryParams)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Lists the vendor's latest games, with optional genre, player number and title sort filters
     * on top of paging.
     */
    fun getCloudGamingLatestGames(
        accessToken: String, request: CloudGamingRequest
    ): Flowable<Response<BaseResponse<CloudGamingGameCollectionResponse>>> {
        val headerParams: MutableMap<String, String> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        val queryParams: MutableMap<String, Any> = HashMap()
        if (request.limit != 0) {
            queryParams["limit"] = request.limit
        }

        if (request.page != 0) {
            queryParams["page"] = request.page
        }

        // The single genreId field is sent under the plural key genreIds.
        request.genreId?.let { queryParams["genreIds"] = it }

        request.playerNumber?.let { queryParams["playerNumber"] = it }

        // Alphabetical sort order maps to the title-ascending flag
        if(request.sort != null) {
            // Any sort value other than A_Z or Z_A adds no isTitleAsc key at all.
            if(request.sort == SortType.A_Z){
                queryParams["isTitleAsc"] =  true
            } else if(request.sort == SortType.Z_A) {
                queryParams["isTitleAsc"] = false
            }
        }

        return gameService.getCloudGamingLatestGameList(request.vendor, headerParams, queryParams)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Lists the user's own cloud games for the vendor. The token is the only user identity passed,
     * and paging works as in the other cloud lists.
     */
    fun getCloudGamingMyGames(
        accessToken: String, request: CloudGamingRequest
    ): Flowable<Response<BaseResponse<CloudGamingGameCollectionResponse>>> {
        val headerParams: MutableMap<String, String> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        val queryParams: MutableMap<String, Any> = HashMap()
        if (request.limit != 0) {
            queryParams["limit"] = request.limit
        }

        if (request.page != 0) {
            queryParams["page"] = request.page
        }

        return gameService.getCloudGamingMyGameList(request.vendor, headerParams, queryParams)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Lists games related to request.id for the vendor. The id is required through `!!`, while
     * paging is optional.
     */
    fun getCloudGamingRelatedGames(
        accessToken: String, request: CloudGamingRequest
    ): Flowable<Response<BaseResponse<CloudGamingGameCollectionResponse>>> {
        val headerParams: MutableMap<String, String> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        val queryParams: MutableMap<String, Any> = HashMap()
        if (request.limit != 0) {
            queryParams["limit"] = request.limit
        }

        if (request.page != 0) {
            queryParams["page"] = request.page
        }


        return gameService.getCloudGamingRelatedList(request.vendor, request.id!!, headerParams, queryParams)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Lists top played games for a vendor and category. category is declared nullable but is
     * unwrapped with `!!`, so a null value throws NullPointerException synchronously.
     */
    fun getCloudGamingTopPlayedGames(
        accessToken: String, request: CloudGamingRequest, category: String?
    ): Flowable<Response<BaseResponse<CloudGamingGameCollectionResponse>>> {
        val headerParams: MutableMap<String, String> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        val queryParams: MutableMap<String, Any> = HashMap()
        if (request.limit != 0) {
            queryParams["limit"] = request.limit
        }

        if (request.page != 0) {
            queryParams["page"] = request.page
        }


        // The query map is passed before the header map here, the reverse of the other cloud list
        // calls. The order must match the parameter order of getCloudGamingTopPlayedGameList.
        return gameService.getCloudGamingTopPlayedGameList(request.vendor, category!!, queryParams, headerParams)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Fetches game detail by slug, with the same header rules as getFollowedGameFeed. The slug
     * must be non-null.
     */
    fun getGameDetailInFeed(
        request: GameDetailRequest, accessToken: String, language: String
    ): Flowable<Response<BaseResponse<GameInfoResponse.Games>>> {

        val headerParams: MutableMap<String, Any> = HashMap()

        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        if (StringUtils.isNotEmpty(language)) {
            headerParams["Accept-Language"] = language
        }

        return gameService.getAllGameDetailInGameFeed(headerParams, request.slug!!)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Lists the games followed by the token's user. There are no query or path parameters, so an
     * empty token sends a request with no Authorization header.
     */
    fun getFollowingGames(
        accessToken: String,
        language: String
    ): Flowable<Response<BaseResponse<GameResponse>>> {

        val headerParams: MutableMap<String, String> = HashMap()

        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        if (StringUtils.isNotEmpty(language)) {
            headerParams["Accept-Language"] = language
        }

        return gameService.getGameFollowingByUser(headerParams)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Fetches the genre list, adding Accept-Language only when language is non-empty.
     */
    fun getGameGenres(
        accessToken: String,
        language: String
    ): Flowable<Response<BaseResponse<GameGenreCollectionResponse>>> {

        val headerParams: MutableMap<String, Any> = HashMap()

        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        if (StringUtils.isNotEmpty(language)) {
            headerParams["Accept-Language"] = language
        }

        return gameService.getGameGenres(headerParams)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Fetches the platform list with the same header handling as getGameGenres.
     */
    fun getGamePlatforms(
        accessToken: String,
        language: String
    ): Flowable<Response<BaseResponse<GamePlatformCollectionResponse>>> {

        val headerParams: MutableMap<String, Any> = HashMap()

        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        if (StringUtils.isNotEmpty(language)) {
            headerParams["Accept-Language"] = language
        }

        return gameService.getGamePlatforms(headerParams)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }


    /**
     * Searches games by name with paging.
     */
    fun searchGames(
        request: GameSearchRequest,
        accessToken: String,
        language: String
    ): Flowable<Response<BaseResponse<GameResponse>>> {

        val headerParams: MutableMap<String, String> = HashMap()
        val queryParams: MutableMap<String, Any> = HashMap()

        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        if (StringUtils.isNotEmpty(language)) {
            headerParams["Accept-Language"] = language
        }

        // isNotEmpty is false for null, so the `!!` below cannot throw, and an empty name is left
        // out. For example, name "", limit 10 and page 2 give {limit=10, page=2}.
        if (StringUtils.isNotEmpty(request.name)) {
            queryParams["name"] = request.name!!
        }

        if (request.limit != 0) {
            queryParams["limit"] = request.limit
        }

        if (request.page != 0) {
            queryParams["page"] = request.page
        }

        return gameService.getGames(headerParams, queryParams)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())

    }

    /**
     * Unfollows the game identified by the request slug. Unlike the other methods, it accepts a
     * nullable language.
     */
    fun unfollowGame(
        request: GameFollowRequest, accessToken: String, language: String?
    ): Flowable<Response<BaseResponse<GameInfoResponse.Games>>> {

        val headerParams: MutableMap<String, Any> = HashMap()

        if (StringUtils.isNotEmpty(accessToken)) {
            headerParams["Authorization"] = "Bearer $accessToken"
        }

        // StringUtils.isNotEmpty returns false for null, so language is known to be non-null when
        // `!!` runs.
        if (StringUtils.isNotEmpty(language)) {
            headerParams["Accept-Language"] = language!!
        }

        // A null slug fails here, before any request is made.
        return gameService.unfollowGameFeed(headerParams, request.slug!!)
            .subscribeOn(IoSchedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }
}
