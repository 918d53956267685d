/*
 * Wraps the remote calls behind the article, video, comment, bookmark, playlist and feed screens
 * so that callers get a ready-scheduled Single. Each method builds its own fresh header map and,
 * where needed, a query map. It then hands both to exactly one injected service and chains the
 * same three operators: subscribe on the io scheduler, a 30-second timeout, and observe on the
 * Android main thread. A bearer token is attached only when the token is non-empty. Paging values
 * of zero are left out of the query. Apart from two reads of the stored session preference, the
 * methods share no state and may be called in any order.
 */
package app.auth3

import app.preference.AppPreference
import id.co.obrolia.AppApplication
import id.co.obrolia.data.remote.request.base.CollectionRequest
import id.co.obrolia.data.remote.request.bookmark.BookmarkRequest
import id.co.obrolia.data.remote.request.bookmark.BookmarkSearchRequest
import id.co.obrolia.data.remote.request.content.category.ContentCategoryRequest
import id.co.obrolia.data.remote.request.news_update.NewsUpdateCollectionRequest
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.bookmark.BookmarkArticleResponse
import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse
import id.co.obrolia.data.remote.response.bookmark.video_v3.VideoBookmarkCollectionResponse
import id.co.obrolia.data.remote.response.discover.AddViewResponse
import id.co.obrolia.data.remote.response.discover.ArticleResponse
import id.co.obrolia.data.remote.response.discover.CommentRequest
import id.co.obrolia.data.remote.response.discover.CommentResponse
import id.co.obrolia.data.remote.response.discover.DetailApkListResponse
import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse
import id.co.obrolia.data.remote.response.discover.DiscoverDislikeResponse
import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse
import id.co.obrolia.data.remote.response.discover.DiscoverLikeArticleResponse
import id.co.obrolia.data.remote.response.discover.DiscoverLikeResponse
import id.co.obrolia.data.remote.response.discover.DiscoverLikeVideoResponse
import id.co.obrolia.data.remote.response.discover.DiscoverRelatedArticleResponse
import id.co.obrolia.data.remote.response.discover.DiscoverRelatedVideoResponse
import id.co.obrolia.data.remote.response.discover.DiscoverSearchResponse
import id.co.obrolia.data.remote.response.discover.DiscoverVideoResponse
import id.co.obrolia.data.remote.response.discover.VideoResponse
import id.co.obrolia.data.remote.response.discover.category.DiscoverCategoryListResponse
import id.co.obrolia.data.remote.response.video_playlist.PlaylistCollectionResponse
import id.co.obrolia.data.remote.response.video_playlist.PlaylistResponse
import id.co.obrolia.data.remote.response.video_playlist.VideoInPlaylistCollectionResponse
import id.co.obrolia.data.remote.service.discover.ArticleDetailService
import id.co.obrolia.data.remote.service.discover.DiscoverContentService
import id.co.obrolia.data.remote.service.discover.DiscoverHighlightService
import id.co.obrolia.data.remote.service.discover.DiscoverLatestService
import id.co.obrolia.data.remote.service.discover.DiscoverLiveService
import id.co.obrolia.data.remote.service.discover.DiscoverPopularService
import id.co.obrolia.data.remote.service.discover.DiscoverServices
import id.co.obrolia.data.remote.service.discover.DiscoverV3Service
import id.co.obrolia.data.remote.service.discover.DiscoverVideoService
import id.co.obrolia.data.remote.service.discover.VideoDetailService

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import org.apache.commons.lang3.StringUtils

import retrofit2.Response

/**
 * Scoped as a singleton, so one instance and its ten service references serve the whole object
 * graph. No method keeps state between calls: every map is a new local HashMap, so concurrent
 * calls cannot see each other's headers or filters. The maps are filled when the method is called,
 * not when the returned Single is subscribed, so a token or language that changes later is not
 * picked up by a Single already built.
 */
@Singleton
class DiscoverRepository @Inject constructor(
    private val services: DiscoverServices,
    private val contentService: DiscoverContentService,
    private val discoverLatestService: DiscoverLatestService,
    private val discoverHighlightService: DiscoverHighlightService,
    private val discoverPopularService: DiscoverPopularService,
    private val discoverVideoService: DiscoverVideoService,
    private val discoverLiveService: DiscoverLiveService,
    private val articleDetailService: ArticleDetailService,
    private val videoDetailService: VideoDetailService,
    private val discoverV3Service: DiscoverV3Service,
) {

    /**
     * Looked up from the application component at construction time rather than injected, so that
     * component must already exist when this singleton is first created. Only getArticleDetail
     * (platform check) and getDiscoverArticles (geolocation) read it. Both read it when the method
     * is called, so they see the preference's current value at that moment.
     */
    private val sessionPreference: AppPreference =
        AppApplication.getAppComponent().getAppPreference()

    /**
     * Fetches the videos of one playlist by slug, paged through the CollectionRequest. The slug is
     * passed through unchanged, null included.
     */
    fun getPlaylistVideoListBySlug(
        accessToken: String,
        slug: String?,
        request: CollectionRequest,
    ): Single<Response<BaseResponse<VideoInPlaylistCollectionResponse>>> {

        // Unlike most methods here, no Accept-Language header is sent for playlist calls; only
        // Authorization may be present.
        val headerMap: MutableMap<String, Any> = HashMap()
        // StringUtils.isNotEmpty is false for both null and "", so a signed-out caller passing an
        // empty token sends the request with no Authorization header at all rather than a bare
        // "Bearer ".
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }

        // Typed Any? so the same map shape can be handed to every service method that takes query
        // options.
        val options: MutableMap<String, Any?> = HashMap()
        // Zero is treated as "not set": for page=0, limit=20 only limit=20 is sent, and the
        // server's own default page applies.
        if (request.page != 0) {
            options["page"] = request.page
        }
        if (request.limit != 0) {
            options["limit"] = request.limit
        }

        // observeOn comes after timeout, so a success and a TimeoutException both reach the caller
        // on the main thread. The 30 seconds count from subscription and include the time spent
        // waiting for the io thread.
        return discoverVideoService.getPlaylistVideoListBySlug(headerMap, slug, options)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads articles related to the given slug, localised by the language header.
     */
    fun getRelatedArticle(
        accessToken: String,
        slug: String?,
        language: String,
    ): Single<Response<BaseResponse<DiscoverRelatedArticleResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()

        // Set unconditionally, so an empty language string is still sent as an empty header value.
        // Methods further down guard this with isNotEmpty instead.
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // Goes through the general DiscoverServices rather than one of the section-specific
        // services.
        return services.getRelatedArticle(headerMap, slug)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Video counterpart of getRelatedArticle, with the same headers and the same scheduling chain.
     */
    fun getRelatedVideo(
        accessToken: String,
        slug: String?,
        language: String,
    ): Single<Response<BaseResponse<DiscoverRelatedVideoResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()

        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // A null slug is forwarded as is; how it is placed in the request is up to the service
        // method.
        return services.getRelatedVideo(headerMap, slug)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Lists the user's bookmarked videos a page at a time. Without a token no Authorization header
     * is added, and what the server returns then is up to the server.
     */
    fun getVideoBookmarkCollection(
        request: CollectionRequest,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<VideoBookmarkCollectionResponse>>> {
        // Limit is checked before page here, the reverse of the playlist methods. Order does not
        // matter for a HashMap, and each key is set at most once.
        val filterMap: MutableMap<String, Any?> = HashMap()
        if (request.limit != 0) {
            filterMap["limit"] = request.limit
        }
        if (request.page != 0) {
            filterMap["page"] = request.page
        }

        // Headers are built after the filters, and this service method takes the filter map first
        // and the header map second, the opposite of most calls below.
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // The argument order (filters, headers) must match this service signature. Swapping them
        // compiles, because both are maps, but would send the headers as query parameters.
        return services.getVideoBookmarkCollection(filterMap, headerMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Pages through the comments of one video. The page and limit come as plain ints rather than a
     * request object.
     */
    fun getVideoComments(
        accessToken: String,
        videoId: String?,
        language: String,
        page: Int,
        limit: Int,
    ): Single<Response<BaseResponse<CommentResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // With page=2 and limit=0 only page=2 is sent; with both 0 the map is empty and the server
        // chooses both.
        val filterMap: MutableMap<String, Any?> = HashMap()
        if (limit != 0) {
            filterMap["limit"] = limit
        }
        if (page != 0) {
            filterMap["page"] = page
        }
        // Calls getVideoComment (singular) on the service, the video twin of getComment used by
        // getComments.
        return services.getVideoComment(headerMap, videoId, filterMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads one video. Unlike getArticleDetail, the caller says whether it runs on the web instead
     * of the method reading the platform from preferences.
     */
    fun getVideoDetail(
        accessToken: String,
        videoId: String?,
        language: String,
        isWeb: Boolean,
    ): Single<Response<BaseResponse<VideoResponse>>> {
        // Created empty and passed even when nothing is added, so on the web the detail request
        // carries no extra query parameters.
        val filterMap: MutableMap<String, Any?> = HashMap()
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // Only non-web callers tag the request with channel=mobile, so isWeb=false gives {channel:
        // mobile} and isWeb=true gives {}.
        if (!isWeb) {
            filterMap["channel"] = "mobile"
        }
        // Uses the dedicated VideoDetailService, the same split as ArticleDetailService for
        // articles.
        return videoDetailService.getVideoDetail(headerMap, videoId, filterMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches the info payload (DiscoverInfoResponse) for a video; getArticleInfo returns the same
     * type for articles.
     */
    fun getVideoInfo(
        accessToken: String,
        videoId: String?,
        language: String,
    ): Single<Response<BaseResponse<DiscoverInfoResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // No query map is built; the video id travels only as a service argument.
        return services.getVideoInfo(headerMap, videoId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Lists playlists a page at a time, with no language header, the same as the other playlist
     * calls.
     */
    fun getVideoPlaylistCollection(
        accessToken: String,
        request: CollectionRequest,
    ): Single<Response<BaseResponse<PlaylistCollectionResponse>>> {

        val headerMap: MutableMap<String, Any> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }

        // Same zero-means-absent rule as the other paged calls; a request with page=1, limit=0
        // sends only page=1.
        val options: MutableMap<String, Any?> = HashMap()
        if (request.page != 0) {
            options["page"] = request.page
        }
        if (request.limit != 0) {
            options["limit"] = request.limit
        }

        // Goes through DiscoverVideoService, which also serves getPlaylistVideoListBySlug,
        // getPlaylistDetailBySlug and getDiscoverVideo.
        return discoverVideoService.getVideoPlaylistCollection(headerMap, options)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a like for an article. The language comes in as languageDiscover but is used exactly
     * like language elsewhere.
     */
    fun likeArticle(
        accessToken: String,
        articleId: String?,
        languageDiscover: String,
    ): Single<Response<BaseResponse<DiscoverLikeArticleResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = languageDiscover
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // Returns DiscoverLikeArticleResponse, the same type unlikeArticle returns, so callers can
        // handle both with one code path.
        return services.likeArticle(headerMap, articleId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Likes an article comment. Video comments use likeVideoComment, which has the same signature
     * but calls a separate service method.
     */
    fun likeComment(
        accessToken: String,
        commentId: String?,
        language: String,
    ): Single<Response<BaseResponse<DiscoverLikeResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // The comment id may be null and is forwarded as given.
        return services.likeComment(headerMap, commentId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Likes a video. It pairs with unlikeVideo, and both return DiscoverLikeVideoResponse.
     */
    fun likeVideo(
        accessToken: String,
        videoId: String?,
        languageDiscover: String,
    ): Single<Response<BaseResponse<DiscoverLikeVideoResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = languageDiscover
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.likeVideo(headerMap, videoId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same shape as likeComment but aimed at a video comment. Picking the wrong one of the two
     * sends the id to the other content type's endpoint.
     */
    fun likeVideoComment(
        accessToken: String,
        commentId: String?,
        language: String,
    ): Single<Response<BaseResponse<DiscoverLikeResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.likeVideoComment(headerMap, commentId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Posts a reply under an article comment. The body is a CommentRequest wrapping the message,
     * and a null message is wrapped as null.
     */
    fun replyComment(
        accessToken: String,
        commentId: String?,
        message: String?,
        language: String,
    ): Single<Response<BaseResponse<Any>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // The request body is built here, so the message is captured when the method is called.
        // Each call builds a new body even if the message repeats.
        return services.replyComment(
            headerMap,
            commentId,
            CommentRequest(message)
        ).subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Video-comment twin of replyComment, with the same CommentRequest body and an untyped Any
     * result.
     */
    fun replyVideoComment(
        accessToken: String,
        commentId: String?,
        message: String?,
        language: String,
    ): Single<Response<BaseResponse<Any>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // Forwards to replyVideoComment on the service. The result type is BaseResponse<Any>, so
        // callers cannot read a typed payload.
        return services.replyVideoComment(
            headerMap,
            commentId,
            CommentRequest(message)
        ).subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Searches the user's bookmarked articles by keyword, paged. A blank keyword turns this into a
     * plain paged bookmark list.
     */
    fun searchArticleBookmarks(
        request: BookmarkSearchRequest,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<BookmarkArticleResponse>>> {
        val filterMap: MutableMap<String, Any?> = HashMap()
        if (request.limit != 0) {
            filterMap["limit"] = request.limit
        }
        if (request.page != 0) {
            filterMap["page"] = request.page
        }
        // A null or empty keyword adds no search key. For keyword "", page=1, limit=10 the query
        // is {limit: 10, page: 1}.
        if (StringUtils.isNotEmpty(request.keyword)) {
            filterMap["search"] = request.keyword
        }

        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // Uses searchArticleBookmarkCollection, a different service method from
        // getArticleBookmarkCollection, even when no keyword is sent.
        return services.searchArticleBookmarkCollection(filterMap, headerMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Runs a free-text search across Discover content, optionally narrowed to one username, paged
     * by limit and page.
     */
    fun searchDiscover(
        accessToken: String,
        search: String,
        username: String?,
        language: String,
        limit: Int,
        page: Int,
    ): Single<Response<BaseResponse<DiscoverSearchResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        val filterMap: MutableMap<String, Any?> = HashMap()
        // Unlike the bookmark searches, search is always put in the map, even when it is empty.
        filterMap["search"] = search
        if (limit != 0) {
            filterMap["limit"] = limit
        }
        if (page != 0) {
            filterMap["page"] = page
        }
        // Only null skips this filter. An empty username is still sent, as username="".
        if (username != null) {
            filterMap["username"] = username
        }
        // Routed through DiscoverContentService, which also answers the category and tag listings.
        return contentService.searchDiscover(headerMap, filterMap)
            .subscribeOn(
                Schedulers.io()
            ).timeout(30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Video-bookmark search, built the same way as searchArticleBookmarks. It returns the same
     * type as getVideoBookmarkCollection, so one adapter can render both.
     */
    fun searchVideoBookmarks(
        request: BookmarkSearchRequest,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<VideoBookmarkCollectionResponse>>> {
        val filterMap: MutableMap<String, Any?> = HashMap()
        if (request.limit != 0) {
            filterMap["limit"] = request.limit
        }
        if (request.page != 0) {
            filterMap["page"] = request.page
        }
        if (StringUtils.isNotEmpty(request.keyword)) {
            filterMap["search"] = request.keyword
        }

        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // Filters go first and headers second, matching this service signature.
        return services.searchVideoBookmarkCollection(filterMap, headerMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Reports how far the user has read a piece of content. Progress is a nullable String and is
     * forwarded without parsing or range checks.
     */
    fun setReadingProgress(
        accessToken: String,
        language: String,
        contentId: String?,
        progress: String?,
    ): Single<Response<BaseResponse<*>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // The result is BaseResponse<*>, so callers can only look at the status and wrapper, not a
        // typed payload.
        return services.setReadingProgress(headerMap, contentId, progress)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Video counterpart of setReadingProgress. It returns BaseResponse<Any> instead of a star
     * projection.
     */
    fun setWatchingProgress(
        accessToken: String,
        language: String,
        videoId: String?,
        progress: String?,
    ): Single<Response<BaseResponse<Any>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // Progress goes to the service exactly as given; any numeric format or bounds are left to
        // the server.
        return services.setWatchingProgress(headerMap, videoId, progress)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Removes a bookmark by article id. removeArticleBookmark reaches the same service method
     * using a request's slug.
     */
    fun unBookmarkArticle(
        articleId: String?,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<ArticleResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.unBookmarkArticle(headerMap, articleId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Removes a bookmark by video id. removeVideoBookmark reaches the same service method using a
     * request's slug.
     */
    fun unBookmarkVideo(
        videoId: String?,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<VideoResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.unBookmarkVideo(headerMap, videoId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Withdraws a like from an article comment. It returns the same DiscoverDislikeResponse type
     * as dislikeComment.
     */
    fun unlikeComment(
        accessToken: String,
        commentId: String?,
        language: String,
    ): Single<Response<BaseResponse<DiscoverDislikeResponse>>> {

        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.unlikeComment(headerMap, commentId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Video-comment counterpart of unlikeComment. The capital L in the name differs from
     * unlikeComment, so callers must match the exact spelling.
     */
    fun unLikeVideoComment(
        accessToken: String,
        commentId: String?,
        language: String,
    ): Single<Response<BaseResponse<DiscoverDislikeResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.unLikeVideoComment(headerMap, commentId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Withdraws a like from an article, returning the same type as likeArticle.
     */
    fun unlikeArticle(
        accessToken: String,
        articleId: String?,
        languageDiscover: String,
    ): Single<Response<BaseResponse<DiscoverLikeArticleResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = languageDiscover
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.unlikeArticle(headerMap, articleId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Withdraws a like from a video, returning the same type as likeVideo.
     */
    fun unlikeVideo(
        accessToken: String,
        videoId: String?,
        languageDiscover: String,
    ): Single<Response<BaseResponse<DiscoverLikeVideoResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = languageDiscover
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.unlikeVideo(headerMap, videoId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Records one view of a video. Each subscription sends a new request, so re-subscribing to the
     * same Single sends another view.
     */
    fun addViewToVideo(
        accessToken: String,
        videoId: String?,
        language: String,
    ): Single<Response<BaseResponse<AddViewResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.addViewToVideo(headerMap, videoId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Bookmarks an article by id. The argument order (id, token, language) differs from the like
     * calls (token, id, language), and all three are Strings, so a mix-up still compiles.
     */
    fun bookmarkArticle(
        articleId: String?,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<ArticleResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.bookmarkArticle(headerMap, articleId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Bookmarks a video by id. The id comes first, as in bookmarkArticle.
     */
    fun bookmarkVideo(
        videoId: String?,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<VideoResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.bookmarkVideo(headerMap, videoId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Posts a top-level comment on an article, wrapping the message in a CommentRequest body.
     */
    fun commentArticle(
        accessToken: String,
        articleId: String?,
        message: String?,
        language: String,
    ): Single<Response<BaseResponse<Any>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // Body creation happens at call time. The untyped result means success is judged from the
        // Response and wrapper alone.
        return services.commentArticle(
            headerMap,
            articleId,
            CommentRequest(message)
        ).subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Posts a top-level comment on a video, built exactly like commentArticle.
     */
    fun commentVideo(
        accessToken: String,
        videoId: String?,
        message: String?,
        language: String,
    ): Single<Response<BaseResponse<Any>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.commentVideo(
            headerMap,
            videoId,
            CommentRequest(message)
        ).subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a dislike for an article comment.
     */
    fun dislikeComment(
        accessToken: String,
        commentId: String?,
        language: String,
    ): Single<Response<BaseResponse<DiscoverDislikeResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }

        return services.dislikeComment(
            headerMap,
            commentId
        ).subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends a dislike for a video comment. It uses a separate service method from dislikeComment.
     */
    fun dislikeVideoComment(
        accessToken: String,
        commentId: String?,
        language: String,
    ): Single<Response<BaseResponse<DiscoverDislikeResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.dislikeVideoComment(headerMap, commentId).subscribeOn(
            Schedulers.io()
        ).timeout(30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Removes an article bookmark identified by the request's slug. It reuses the same service
     * call as unBookmarkArticle, so both reach the same endpoint.
     */
    fun removeArticleBookmark(
        request: BookmarkRequest,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<ArticleResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // Only slug is read from the BookmarkRequest. Any other fields it holds are ignored here.
        return services.unBookmarkArticle(headerMap, request.slug)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Slug-based twin of unBookmarkVideo, sharing its service call and result type.
     */
    fun removeVideoBookmark(
        request: BookmarkRequest,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<VideoResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // As above, only the slug leaves the request object.
        return services.unBookmarkVideo(headerMap, request.slug)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Lists bookmarked articles a page at a time, with no keyword.
     */
    fun getArticleBookmarkCollection(
        request: CollectionRequest,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<BookmarkArticleResponse>>> {
        val filterMap: MutableMap<String, Any?> = HashMap()
        if (request.limit != 0) {
            filterMap["limit"] = request.limit
        }
        if (request.page != 0) {
            filterMap["page"] = request.page
        }

        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.getArticleBookmarkCollection(filterMap, headerMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads one article. Whether to tag it as mobile is decided from the stored platform info, not
     * from a parameter.
     */
    fun getArticleDetail(
        accessToken: String,
        articleId: String?,
        language: String,
    ): Single<Response<BaseResponse<ArticleResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        // Left empty on the web, so the request then carries no query parameters.
        val filterMap: MutableMap<String, Any?> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // Read on every call, so a change to the stored platform info affects the next detail
        // request. If the platform is not web, channel=mobile is added.
        if (!sessionPreference.getPlatformInfo().isWeb()) {
            filterMap["channel"] = "mobile"
        }
        return articleDetailService.getArticleDetail(headerMap, articleId, filterMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches the info payload for an article, the same response type as getVideoInfo.
     */
    fun getArticleInfo(
        accessToken: String,
        articleId: String?,
        language: String,
    ): Single<Response<BaseResponse<DiscoverInfoResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.getArticleInfo(headerMap, articleId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Asks whether an article is bookmarked. The token here is nullable, and a null token simply
     * adds no Authorization header.
     */
    fun getCheckArticleBookmark(
        accessToken: String?,
        articleId: String?,
        language: String,
    ): Single<Response<BaseResponse<BookmarkedResponse>>> {
        // Accept-Language is still sent when the user is signed out; only Authorization depends on
        // the token.
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.getCheckArticleBookmark(headerMap, articleId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Video version of getCheckArticleBookmark, also accepting a null token.
     */
    fun getCheckVideoBookmark(
        accessToken: String?,
        videoId: String?,
        language: String,
    ): Single<Response<BaseResponse<BookmarkedResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        return services.getCheckVideoBookmark(headerMap, videoId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Pages through an article's comments. Page comes before limit in the parameters, so
     * positional callers must keep that order.
     */
    fun getComments(
        accessToken: String,
        articleId: String?,
        language: String,
        page: Int,
        limit: Int,
    ): Single<Response<BaseResponse<CommentResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        val filterMap: MutableMap<String, Any?> = HashMap()
        if (limit != 0) {
            filterMap["limit"] = limit
        }
        if (page != 0) {
            filterMap["page"] = page
        }
        // Calls getComment with the article id in the middle argument position.
        return services.getComment(headerMap, articleId, filterMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Fetches the detail list of apps (DetailApkListResponse) with no headers and no query at all,
     * so it sends neither token nor language. It keeps the same io, timeout and main-thread chain
     * as every other method.
     */
    fun getDetailApk(): Single<Response<BaseResponse<DetailApkListResponse>>> {
        return services.getDetailApk().subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads the latest feed with paging, an optional offset, an optional section, and a country
     * header that depends on location being non-empty.
     */
    fun getDiscoverArticles(
        accessToken: String,
        language: String,
        location: String?,
        limit: Int,
        page: Int,
        section: String?,
        offset: Int,
    ): Single<Response<BaseResponse<DiscoverArticleResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }

        // Can take limit, page, offset and section. For limit=10, page=0, offset=5, section=null
        // the query is {limit: 10, offset: 5}.
        val filterMap: MutableMap<String, Any?> = HashMap()

        if (limit != 0) {
            filterMap["limit"] = limit
        }
        if (page != 0) {
            filterMap["page"] = page
        }
        // Offset is sent alongside page when both are non-zero. How the server combines the two is
        // not decided here.
        if (offset != 0) {
            filterMap["offset"] = offset
        }
        // The country header is taken from the stored geolocation; the passed value only toggles it
        if (StringUtils.isNotEmpty(location)) {
            headerMap["Country"] = sessionPreference.userGeolocation
        }
        // isNotEmpty is false for null, so the non-null assertion only runs on a non-empty section
        // and cannot throw.
        if (StringUtils.isNotEmpty(section)) {
            filterMap["section"] = section!!
        }
        // Shares getDiscoverAll with getNewsUpdateArticles. The two differ only in which filters
        // and headers they fill.
        return discoverLatestService.getDiscoverAll(
            headerMap, filterMap
        ).subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Loads news-update articles, optionally narrowed to a game id, from the same latest-feed
     * endpoint as getDiscoverArticles.
     */
    fun getNewsUpdateArticles(
        request: NewsUpdateCollectionRequest,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<DiscoverArticleResponse>>> {

        val headerMap: MutableMap<String, Any> = HashMap()
        val filterMap: MutableMap<String, Any?> = HashMap()

        // Guarded here, unlike the methods above: an empty language sends no Accept-Language
        // header at all.
        if (StringUtils.isNotEmpty(language)) {
            headerMap["Accept-Language"] = language
        }

        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        if (request.limit != 0) {
            filterMap["limit"] = request.limit
        }
        if (request.page != 0) {
            filterMap["page"] = request.page
        }
        // The request's gameId is sent under the key game. A null or empty id adds nothing, so the
        // unfiltered feed comes back.
        if (StringUtils.isNotEmpty(request.gameId)) {
            filterMap["game"] = request.gameId
        }
        // No Country header and no section are ever set on this path.
        return discoverLatestService.getDiscoverAll(headerMap, filterMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads articles for one category, with the same paging, offset and section handling as
     * getDiscoverArticles.
     */
    fun getDiscoverByCategory(
        accessToken: String,
        language: String,
        location: String,
        limit: Int,
        page: Int,
        section: String?,
        category: String?,
        offset: Int,
    ): Single<Response<BaseResponse<DiscoverArticleResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        val filterMap: MutableMap<String, Any?> = HashMap()
        // With an empty category no category key is sent, so the listing is not narrowed by
        // category. The assertion cannot throw after the isNotEmpty check.
        if (StringUtils.isNotEmpty(category)) {
            filterMap["category"] = category!!
        }
        if (limit != 0) {
            filterMap["limit"] = limit
        }
        if (page != 0) {
            filterMap["page"] = page
        }
        if (offset != 0) {
            filterMap["offset"] = offset
        }
        // Here the passed location itself becomes the Country header, unlike getDiscoverArticles,
        // which reads the stored geolocation.
        if (StringUtils.isNotEmpty(location)) {
            headerMap["Country"] = location
        }
        if (StringUtils.isNotEmpty(section)) {
            filterMap["section"] = section!!
        }
        // Goes through DiscoverContentService, the same service as searchDiscover and
        // getDiscoverByTag.
        return contentService.getDiscoverByCategory(headerMap, filterMap)
            .subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Lists content carrying one tag. It takes no language parameter and returns the search
     * response type.
     */
    fun getDiscoverByTag(
        accessToken: String,
        tag: String,
        limit: Int,
        page: Int,
    ): Single<Response<BaseResponse<DiscoverSearchResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        // The language header is a fixed literal, so this call never follows the caller's language
        // setting.
        headerMap["Accept-Language"] = "id"
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        val filterMap: MutableMap<String, Any?> = HashMap()
        // The tag is always sent under the key tags, even when empty.
        filterMap["tags"] = tag
        if (limit != 0) {
            filterMap["limit"] = limit
        }
        if (page != 0) {
            filterMap["page"] = page
        }
        return contentService.getDiscoverByTag(headerMap, filterMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Lists content categories with optional order, sort, limit and page.
     */
    fun getCategoryCollection(
        request: ContentCategoryRequest,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<DiscoverCategoryListResponse>>> {
        // Typed String-to-String, unlike the Any-valued header maps elsewhere, which matches what
        // this service method takes.
        val headerMap: MutableMap<String, String> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }

        if (StringUtils.isNotEmpty(language)){
            headerMap["Accept-Language"] = language
        }

        val options: MutableMap<String, Any?> = HashMap()
        // order and sort are each sent only when non-empty, so a request with both blank uses the
        // server's default ordering.
        if (StringUtils.isNotEmpty(request.order)) {
            options["order"] = request.order
        }
        if (StringUtils.isNotEmpty(request.sort)) {
            options["sort"] = request.sort
        }
        if (request.limit != 0) {
            options["limit"] = request.limit
        }
        if (request.page != 0) {
            options["page"] = request.page
        }
        // Options first, headers second, matching this service signature.
        return services.getCategoryCollection(options, headerMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads popular news updates, optionally for one game. It mirrors getNewsUpdateArticles but
     * uses the popular endpoint.
     */
    fun getPopularNewsUpdates(
        request: NewsUpdateCollectionRequest,
        accessToken: String,
        language: String,
    ): Single<Response<BaseResponse<DiscoverArticleResponse>>> {

        val headerMap: MutableMap<String, Any> = HashMap()
        if (StringUtils.isNotEmpty(language)) {
            headerMap["Accept-Language"] = language
        }
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }

        val filterMap: MutableMap<String, Any?> = HashMap()
        if (request.limit != 0) {
            filterMap["limit"] = request.limit
        }
        if (request.page != 0) {
            filterMap["page"] = request.page
        }
        // Sent as game, the same key getNewsUpdateArticles uses, so both feeds filter by game id
        // in the same way.
        if (StringUtils.isNotEmpty(request.gameId)) {
            filterMap["game"] = request.gameId
        }

        // Shares getDiscoverPopularV3 with getPopularDiscover.
        return discoverPopularService.getDiscoverPopularV3(headerMap, filterMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads the popular feed with paging, offset, section and the given country.
     */
    fun getPopularDiscover(
        accessToken: String,
        language: String,
        location: String,
        limit: Int,
        page: Int,
        section: String?,
        offset: Int,
    ): Single<Response<BaseResponse<DiscoverArticleResponse>>> {
        val headerMap: MutableMap<String, Any> = HashMap()
        headerMap["Accept-Language"] = language
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }

        val filterMap: MutableMap<String, Any?> = HashMap()
        if (limit != 0) {
            filterMap["limit"] = limit
        }
        if (page != 0) {
            filterMap["page"] = page
        }
        if (offset != 0) {
            filterMap["offset"] = offset
        }
        // The passed location is used directly as the Country header; an empty location omits it.
        if (StringUtils.isNotEmpty(location)) {
            headerMap["Country"] = location
        }
        if (StringUtils.isNotEmpty(section)) {
            filterMap["section"] = section!!
        }
        // Same popular endpoint as getPopularNewsUpdates, which sends game instead of section and
        // offset.
        return discoverPopularService.getDiscoverPopularV3(
            headerMap, filterMap
        ).subscribeOn(Schedulers.io()).timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads the video feed paged by the CollectionRequest, with an optional Country header and no
     * language header.
     */
    fun getDiscoverVideo(
        accessToken: String,
        location: String,
        request: CollectionRequest,
    ): Single<Response<BaseResponse<DiscoverVideoResponse>>> {

        val headerMap: MutableMap<String, Any> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }

        val options: MutableMap<String, Any?> = HashMap()
        if (request.page != 0) {
            options["page"] = request.page
        }
        if (request.limit != 0) {
            options["limit"] = request.limit
        }
        if (request.offset != 0) {
            options["offset"] = request.offset
        }
        // Always added, so every video-feed request asks for the view data whatever the paging
        // values are.
        options["include"] = "view"
        // Country is set only for a non-empty location; otherwise the header is left out entirely.
        if (StringUtils.isNotEmpty(location)) {
            headerMap["Country"] = location
        }
        // Uses DiscoverVideoService with headers first and options second.
        return discoverVideoService.getDiscoverVideo(headerMap, options)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads the home highlight list with optional token, language and country headers and plain
     * limit and page paging.
     */
    fun getHomeHighlightCollection(
        accessToken: String,
        language: String,
        location: String,
        limit: Int,
        page: Int,
    ): Single<Response<BaseResponse<DiscoverArticleResponse>>> {

        val headerMap: MutableMap<String, Any> = HashMap()

        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        if (StringUtils.isNotEmpty(language)) {
            headerMap["Accept-Language"] = language
        }
        if (StringUtils.isNotEmpty(location)) {
            headerMap["Country"] = location
        }
        headerMap["Accept-Language"] = language

        // Only limit and page are supported; there is no offset or section here.
        val filterMap: MutableMap<String, Any?> = HashMap()
        if (limit != 0) {
            filterMap["limit"] = limit
        }
        if (page != 0) {
            filterMap["page"] = page
        }
        // This service method takes filters first and headers second.
        return services.getHomeHighlightCollection(filterMap, headerMap)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads one playlist's details by slug. It sends no query map and no language header, only an
     * optional Authorization.
     */
    fun getPlaylistDetailBySlug(
        accessToken: String,
        slug: String?,
    ): Single<Response<BaseResponse<PlaylistResponse>>> {

        val headerMap: MutableMap<String, Any> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headerMap["Authorization"] = "Bearer $accessToken"
        }
        // The same service as getPlaylistVideoListBySlug. Typically the detail and its video list
        // are two separate Singles that callers run themselves.
        return discoverVideoService.getPlaylistDetailBySlug(headerMap, slug)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
    }

}
