package app.interactor

import app.auth3.DiscoverRepository
import app.preference.AppPreference
import app.preference.Auth0Preference
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.request.base.CollectionRequest
import id.co.obrolia.data.remote.request.bookmark.BookmarkRequest
import id.co.obrolia.data.remote.request.bookmark.BookmarkSearchRequest
import id.co.obrolia.data.remote.request.comment.CommentCollectionRequest
import id.co.obrolia.data.remote.request.comment.CommentSubmitRequest
import id.co.obrolia.data.remote.request.content.category.ContentCategoryRequest
import id.co.obrolia.data.remote.request.like.LikeRequest
import id.co.obrolia.data.remote.request.news_update.NewsUpdateCollectionRequest
import id.co.obrolia.data.remote.request.news_update.info.NewsUpdateInfoRequest
import id.co.obrolia.data.remote.request.news_update.related.NewsUpdateRelatedRequest
import id.co.obrolia.data.remote.request.video.progress.ContentProgressRequest
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.model.bookmark.BookmarkListData
import id.co.obrolia.model.bookmark.status.BookmarkStatusData
import id.co.obrolia.model.comment.CommentData
import id.co.obrolia.model.comment.CommentListData
import id.co.obrolia.model.like.LikeData
import id.co.obrolia.model.like.UnLikeData
import id.co.obrolia.model.like.comment.DislikeCommentData
import id.co.obrolia.model.like.comment.LikeCommentData
import id.co.obrolia.model.like.comment.UnLikeCommentData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData
import id.co.obrolia.model.newsupdate_v3.info.NewsUpdateInfoData
import id.co.obrolia.model.newsupdate_v3.per_topic.NewsUpdatePerTopicListData
import id.co.obrolia.model.newsupdate_v3.trending.NewsUpdateTrendingListData
import id.co.obrolia.model.topic_v3.NewsUpdateTopicListData
import id.co.obrolia.model.video_playlist.PlaylistCollectionData
import id.co.obrolia.model.video_playlist.PlaylistData
import id.co.obrolia.model.video_playlist.VideoInPlaylistCollectionData
import io.reactivex.Single
import retrofit2.Response

/**
 * News updates, topics, bookmarks, playlists, comments and likes over DiscoverRepository. Like the
 * other interactors, every request reports through the callback with the caller's data object
 * mapped: loading on subscribe and when done, success for HTTP 200 with status code 0, failure
 * with the server's message otherwise, client failure for transport errors. With no presenter
 * nothing is requested.
 */
class ContentInteractor(
    private val presenter: BasePresenter?,
    private val callback: BaseInteractorContract.Callback?
) {

    private val repository: DiscoverRepository = AppApplication.getAppComponent().getDiscoverRepository()
    private val auth0Preference: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val sessionPreference: AppPreference = AppApplication.getAppComponent().getAppPreference()

    private val token: String get() = auth0Preference.accessToken.orEmpty()
    private val language: String get() = sessionPreference.languageCode.orEmpty()
    private val location: String get() = sessionPreference.userGeolocation.orEmpty()

    private fun <R> load(
        request: Single<Response<BaseResponse<R>>>,
        map: (R?, Boolean?, String?, Throwable?) -> Any?
    ) {
        presenter?.applyDisposable(
            request
                .doOnSubscribe { callback?.onLoading(map(null, true, null, null)) }
                .doFinally { callback?.onLoading(map(null, false, null, null)) }
                .subscribe({ response ->
                    val body = response.body()
                    if (response.code() == 200 && body != null && body.status != null && body.status.code == 0) {
                        callback?.onSuccess(map(body.data, false, null, null))
                    } else {
                        val message = body?.status?.message
                            ?: presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                        map(null, false, message, null)?.let { callback?.onFailure(it) }
                    }
                }, { error ->
                    error.printStackTrace()
                    map(null, false, error.message, error)?.let { callback?.onClientFailure(it) }
                })
        )
    }

    // Topics

    fun fetchTopicCategories(request: ContentCategoryRequest, data: NewsUpdateTopicListData) {
        load(repository.getCategoryCollection(request, token, language), data::mapFromResponse)
    }

    // News updates

    fun fetchNewsUpdateCollectionPage(data: NewsUpdateListData, request: NewsUpdateCollectionRequest) {
        load(repository.getNewsUpdateArticles(request, token, language), data::mapFromResponse)
    }

    fun fetchNewsUpdateCollection(data: NewsUpdateListData, request: NewsUpdateCollectionRequest) {
        load(repository.getNewsUpdateArticles(request, token, language), data::mapFromResponse)
    }

    fun fetchNewsUpdateListPage(data: NewsUpdateListData, limit: Int, page: Int) {
        load(
            repository.getDiscoverArticles(token, language, location, limit, page, data.sectionName, data.offset ?: 0),
            data::mapFromResponse
        )
    }

    fun fetchNewsUpdateFeed(data: NewsUpdateTrendingListData, limit: Int, page: Int) {
        load(
            repository.getPopularDiscover(token, language, location, limit, page, data.sectionName, data.offset ?: 0),
            data::mapFromResponse
        )
    }

    fun onItemAction(data: NewsUpdatePerTopicListData, page: Int) {
        load(
            repository.getDiscoverByCategory(
                token, language, location, data.limit ?: 0, page, data.sectionName, data.topic, data.offset ?: 0
            ),
            data::mapFromResponse
        )
    }

    fun fetchNewsUpdateByCollection(data: NewsUpdateListData, request: CollectionRequest) {
        load(repository.getDiscoverVideo(token, location, request), data::mapFromResponse)
    }

    fun fetchRelatedNewsUpdate(newsUpdateRequest: NewsUpdateRelatedRequest, result: NewsUpdateListData) {
        load(repository.getRelatedVideo(token, newsUpdateRequest.slug, language), result::mapFromResponse)
    }

    fun fetchNewsUpdateInfo(result: NewsUpdateInfoData, newsUpdateRequest: NewsUpdateInfoRequest) {
        load(repository.getVideoInfo(token, newsUpdateRequest.id, language), result::mapFromResponse)
    }

    // Bookmarks

    fun addBookmark(request: BookmarkRequest, data: BookmarkStatusData) {
        load(repository.bookmarkArticle(request.slug, token, language), data::mapFromResponse)
    }

    fun bookmarkVideo(request: BookmarkRequest, data: BookmarkStatusData) {
        load(repository.bookmarkVideo(request.slug, token, language), data::mapFromResponse)
    }

    fun updateBookmarkStatus(bookmarkStatusData: BookmarkStatusData, bookmarkRequest: BookmarkRequest) {
        load(repository.bookmarkVideo(bookmarkRequest.slug, token, language), bookmarkStatusData::mapFromResponse)
    }

    fun toggleBookmark(request: BookmarkRequest, data: BookmarkStatusData) {
        load(repository.removeVideoBookmark(request, token, language), data::mapFromResponse)
    }

    fun bookmark(request: BookmarkRequest, data: BookmarkStatusData) {
        load(repository.removeArticleBookmark(request, token, language), data::mapFromResponse)
    }

    fun searchArticleBookmarks(request: BookmarkSearchRequest, data: BookmarkListData) {
        load(repository.searchArticleBookmarks(request, token, language)) { response, loading, message, error ->
            data.mapFromResponse(response as Any?, loading, message, error)
        }
    }

    fun searchVideoBookmarks(request: BookmarkSearchRequest, data: BookmarkListData) {
        load(repository.searchVideoBookmarks(request, token, language)) { response, loading, message, error ->
            data.mapFromResponse(response, loading, message, error)
        }
    }

    /** The bookmarked videos (the video bookmark list). */
    fun fetchBookmarkCollection(request: CollectionRequest, data: BookmarkListData) {
        load(repository.getVideoBookmarkCollection(request, token, language)) { response, loading, message, error ->
            data.mapFromResponse(response as Any?, loading, message, error)
        }
    }

    /** The bookmarked articles (the article bookmark list). */
    fun fetchBookmarkdCollection(request: CollectionRequest, data: BookmarkListData) {
        load(repository.getArticleBookmarkCollection(request, token, language)) { response, loading, message, error ->
            data.mapFromResponse(response as Any?, loading, message, error)
        }
    }

    // Playlists

    fun fetchPlaylistCollection(data: PlaylistCollectionData, request: CollectionRequest) {
        load(repository.getVideoPlaylistCollection(token, request), data::mapFromResponse)
    }

    fun fetchPlaylist(playlist: PlaylistData, slug: String) {
        load(repository.getPlaylistDetailBySlug(token, slug), playlist::mapFromResponse)
    }

    fun fetchVideoInPlaylist(data: VideoInPlaylistCollectionData, slug: String, request: CollectionRequest) {
        load(repository.getPlaylistVideoListBySlug(token, slug, request), data::mapFromResponse)
    }

    // Comments, likes and progress of a video

    fun fetchCommentCollection(commentCollectionRequest: CommentCollectionRequest, result: CommentListData) {
        load(
            repository.getVideoComments(
                token, commentCollectionRequest.contentId, language,
                commentCollectionRequest.page ?: 1, commentCollectionRequest.limit ?: 10
            ),
            result::mapFromResponse
        )
    }

    fun submitComment(commentSubmitRequest: CommentSubmitRequest, result: CommentData) {
        load(
            repository.commentVideo(token, commentSubmitRequest.contentId, commentSubmitRequest.value, language),
            result::mapFromResponse
        )
    }

    fun updateContentProgress(contentProgressRequest: ContentProgressRequest) {
        presenter?.applyDisposable(
            repository.setWatchingProgress(
                token, language, contentProgressRequest.contentId, contentProgressRequest.value.toString()
            ).subscribe({ }, { it.printStackTrace() })
        )
    }

    fun likeContentVideo(likeRequest: LikeRequest, result: LikeData) {
        load(repository.likeVideo(token, likeRequest.contentId, language), result::mapFromResponse)
    }

    fun likeContent(likeRequest: LikeRequest, result: UnLikeData) {
        load(repository.unlikeVideo(token, likeRequest.contentId, language), result::mapFromResponse)
    }

    fun unlikeContent(likeRequest: LikeRequest, result: LikeCommentData) {
        load(repository.likeVideoComment(token, likeRequest.contentId, language), result::mapFromResponse)
    }

    fun unlikeComment(likeRequest: LikeRequest, result: UnLikeCommentData) {
        load(repository.unLikeVideoComment(token, likeRequest.contentId, language), result::mapFromResponse)
    }

    fun likeComment(likeRequest: LikeRequest, result: DislikeCommentData) {
        load(repository.dislikeVideoComment(token, likeRequest.contentId, language), result::mapFromResponse)
    }
}
