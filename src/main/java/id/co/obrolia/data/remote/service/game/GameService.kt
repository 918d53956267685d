/*
 * Declares the Retrofit endpoints for game data: listing and looking up games, following and
 * unfollowing them by slug, reading platforms and genres, and cloud gaming lists and details
 * scoped by a vendor path segment. Every call returns a Flowable of the raw Response, so callers
 * check HTTP status and error bodies themselves instead of relying on onError. All paths are
 * relative and resolve against one base URL, with the version prefix written into each path. No
 * call declares fixed headers; every header comes from a caller-supplied map.
 */
package id.co.obrolia.data.remote.service.game

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.garviria.CloudGamingGameCollectionResponse
import id.co.obrolia.data.remote.response.garviria.CloudGamingGameResponse
import id.co.obrolia.data.remote.response.garviria.CloudGamingGenreCollectionResponse
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.data.remote.response.game.GameResponse
import id.co.obrolia.data.remote.response.game.genre.GameGenreCollectionResponse
import id.co.obrolia.data.remote.response.game.platform.GamePlatformCollectionResponse
import id.co.obrolia.data.remote.response.game.status.GameFollowingStatusResponse
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GameService {

    /**
     * Lists games from the v2 path; each query map entry becomes a separate query parameter, so
     * the caller decides all paging and filtering.
     */
    @GET("v2/game")
    fun getGames(
        @HeaderMap headerMap: MutableMap<String, String>,
        @QueryMap queryMap: MutableMap<String, Any>
    ): Flowable<Response<BaseResponse<GameResponse>>>

    /**
     * Takes the same parameters and returns the same type as getGames but uses the v1 path, so
     * callers can switch versions without changing their parsing.
     */
    @GET("v1/game")
    fun getGamesV1(
        @HeaderMap headerMap: MutableMap<String, String>,
        @QueryMap queryMap: MutableMap<String, Any>
    ): Flowable<Response<BaseResponse<GameResponse>>>

    /**
     * gameId is URL-encoded into the path, so an id containing a slash is sent as %2F and stays
     * one path segment.
     */
    @GET("v2/game/{gameId}")
    fun getGameById(
        @HeaderMap headerMap: MutableMap<String, String>,
        @Path("gameId") gameId: String,
    ): Flowable<Response<BaseResponse<GameInfoResponse.Games>>>

    /**
     * Reads the follow status for the game identified by slug; header values are typed Any and are
     * sent in their toString form.
     */
    @GET("v1/gamefollowed/status/{slug}")
    fun getGameFollowingStatus(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @Path("slug") slug: String,
    ): Flowable<Response<BaseResponse<GameFollowingStatusResponse>>>

    /**
     * Follow and unfollow are POSTs with no body, so the request carries only the slug in the path
     * and the headers.
     */
    @POST("v1/gamefollowed/follow/{slug}")
    fun followGameFeed(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @Path("slug") slug: String,
    ): Flowable<Response<BaseResponse<GameInfoResponse.Games>>>

    @POST("v1/gamefollowed/unfollow/{slug}")
    fun unfollowGameFeed(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @Path("slug") slug: String,
    ): Flowable<Response<BaseResponse<GameInfoResponse.Games>>>

    @GET("v1/platform")
    fun getGamePlatforms(
        @HeaderMap headerMap: MutableMap<String, Any>,
    ): Flowable<Response<BaseResponse<GamePlatformCollectionResponse>>>

    @GET("v1/genre")
    fun getGameGenres(
        @HeaderMap headerMap: MutableMap<String, Any>,
    ): Flowable<Response<BaseResponse<GameGenreCollectionResponse>>>

    @GET("v2/mivivel/game")
    fun getAllGameInGameFeed(
        @HeaderMap headerMap: MutableMap<String, String>,
        @QueryMap queryMap: MutableMap<String, Any>
    ): Flowable<Response<BaseResponse<GameResponse>>>

    @GET("v2/mivivel/game/byslug/{slug}")
    fun getAllGameDetailInGameFeed(
        @HeaderMap headerMap: MutableMap<String, Any>,
        @Path("slug") slug: String
    ): Flowable<Response<BaseResponse<GameInfoResponse.Games>>>

    /**
     * Takes no query map, so the followed-games list cannot be paged or filtered through this
     * call.
     */
    @GET("v1/gamefollowed/byuser")
    fun getGameFollowingByUser(
        @HeaderMap headerMap: MutableMap<String, String>
    ): Flowable<Response<BaseResponse<GameResponse>>>

    /**
     * CLOUD GAMING
     */
    @GET("api/v2/garviria/{vendor}/genre")
    fun getCloudGamingGenreList(
        @Path("vendor") vendor: String,
        @HeaderMap headerMap: MutableMap<String, String>,
        @QueryMap queryMap: MutableMap<String, Any>,
    ): Flowable<Response<BaseResponse<CloudGamingGenreCollectionResponse>>>

    /**
     * With encoded = true, Retrofit sends query keys and values exactly as given, so the caller
     * must percent-encode them; the genre call above lets Retrofit do the encoding.
     */
    @GET("api/v2/garviria/{vendor}/game")
    fun getCloudGamingLatestGameList(
        @Path("vendor") vendor: String,
        @HeaderMap headerMap: MutableMap<String, String>,
        @QueryMap(encoded = true) queryMap: MutableMap<String, Any>,
    ): Flowable<Response<BaseResponse<CloudGamingGameCollectionResponse>>>

    /**
     * isFeaturedOnly is sent as its own query parameter; if queryMap also holds that key, both
     * pairs are appended and neither replaces the other.
     */
    @GET("api/v2/garviria/{vendor}/top-played")
    fun getCloudGamingTopPlayedGameList(
        @Path("vendor") vendor: String,
        @Query("isFeaturedOnly") isFeaturedOnly: String,
        @QueryMap queryMap: MutableMap<String, Any>,
        @HeaderMap headerMap: MutableMap<String, String>
    ): Flowable<Response<BaseResponse<CloudGamingGameCollectionResponse>>>

    @GET("api/v2/garviria/{vendor}/publisher")
    fun getCloudGamingPublisherList(
        @Path("vendor") vendor: String,
        @HeaderMap headerMap: MutableMap<String, String>
    ): Flowable<Response<BaseResponse<CloudGamingGenreCollectionResponse>>>

    /**
     * Uses the same related-games path as getRelatedGameListByGame; this variant also appends the
     * caller's query parameters.
     */
    @GET("api/v2/garviria/{vendor}/related/{id}/game")
    fun getCloudGamingRelatedList(
        @Path("vendor") vendor: String,
        @Path("id") id: String,
        @HeaderMap headerMap: MutableMap<String, String>,
        @QueryMap queryMap: MutableMap<String, Any>,
    ): Flowable<Response<BaseResponse<CloudGamingGameCollectionResponse>>>

    @GET("api/v2/garviria/{vendor}/related/{id}/game")
    fun getRelatedGameListByGame(
        @Path("vendor") vendor: String,
        @Path("id") id: String,
        @HeaderMap headerMap: MutableMap<String, String>
    ): Flowable<Response<BaseResponse<CloudGamingGameCollectionResponse>>>

    @GET("api/v2/garviria/{vendor}/my-game")
    fun getCloudGamingMyGameList(
        @Path("vendor") vendor: String,
        @HeaderMap headerMap: MutableMap<String, String>,
        @QueryMap queryMap: MutableMap<String, Any>,
    ): Flowable<Response<BaseResponse<CloudGamingGameCollectionResponse>>>

    /**
     * Shares its path with getCloudGamingDetail; the two differ only in how the body is parsed,
     * here as a game collection and there as a single game.
     */
    @GET("api/v2/garviria/{vendor}/game/{id}")
    fun getCloudGamingGameDetail(
        @Path("vendor") vendor: String,
        @Path("id") id: String,
        @HeaderMap headerMap: MutableMap<String, String>,
    ): Flowable<Response<BaseResponse<CloudGamingGameCollectionResponse>>>

    @GET("api/v2/garviria/{vendor}/game/{id}")
    fun getCloudGamingDetail(
        @Path("vendor") vendor: String,
        @Path("id") id: String,
        @HeaderMap headerMap: MutableMap<String, String>,
    ): Flowable<Response<BaseResponse<CloudGamingGameResponse>>>
}
