/*
 * Declares the callbacks a video detail screen implements, so a presenter can push video,
 * news-update, playlist, bookmark, like and comment results to it. It also covers loading, retry,
 * empty and message states, so the presenter drives the screen without knowing the UI.
 */
package video.detail.presenter

import id.co.obrolia.domain.model.entity.video.VideoData
import id.co.obrolia.domain.model.entity.video.bookmark.VideoBookmarkData
import id.co.obrolia.domain.model.entity.video.info.VideoInfoData
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.bookmark.status.BookmarkStatusData
import id.co.obrolia.model.comment.CommentData
import id.co.obrolia.model.like.LikeData
import id.co.obrolia.model.like.UnLikeData
import id.co.obrolia.model.like.comment.DislikeCommentData
import id.co.obrolia.model.like.comment.LikeCommentData
import id.co.obrolia.model.like.comment.UnLikeCommentData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.info.NewsUpdateInfoData
import id.co.obrolia.model.newsupdate_v3.video.NewsUpdateVideoData
import id.co.obrolia.model.video_playlist.PlaylistData
import id.co.obrolia.model.video_playlist.VideoInPlaylistData

interface VideoDetailView {

    /**
     * Every message callback takes nullable text, so implementations must handle a null message.
     */
    fun showFailureMessage(message : String?)

    fun showSuccessMessage(message: String?)

    fun showInfoMessage(message: String?)

    fun showWarning(message: String?)

    fun showRetry()

    fun hideRetry()

    fun showEmptyView()

    fun hideEmptyView()

    fun showNetworkError(message: String?)

    fun showErrorMessage(message: String?)

    fun showVideo(video : VideoData)

    fun showVideoInfo(videoInfo : VideoInfoData)

    /**
     * Both the list and its items are nullable, so implementations must tolerate a null list and
     * null entries.
     */
    fun showNewsUpdates(data : List<NewsUpdateData?>?)

    fun showNewsUpdateVideo(data : NewsUpdateVideoData)

    fun showNewsUpdateInfo(data : NewsUpdateInfoData)

    fun showVideoInfoUpdate(videoInfo : VideoInfoData)

    /**
     * The list, its items and the pagination are all nullable and must each be handled.
     */
    fun showPlaylistVideos(data : List<VideoInPlaylistData?>?, pagination : PaginationData?)

    fun showVideoBookmark(videoBookmark : VideoBookmarkData)

    /**
     * Takes the same type as showVideoBookmark, so the method called, not the data, tells an added
     * bookmark from a removed one.
     */
    fun showVideoBookmarkRemoved(videoBookmark : VideoBookmarkData)

    fun showBookmarkStatus(bookmarkStatusData : BookmarkStatusData)

    fun showLike(likeData: LikeData)

    fun showUnLike(unlike: UnLikeData)

    fun showLikeComment(data : LikeCommentData)

    fun showDislikeComment(data : DislikeCommentData)

    fun showTitle(title : String?)

    fun showSubtitle(title : String?)

    fun showAuthor(author : String?)

    fun showDate(date : String?)

    fun showCategory(category : String?)

    fun showTag(tag : String?)

    fun showThumbnail(thumbnail : String?)

    fun showUrl(url : String?)

    fun showDescription(description : String?)

    /**
     * Whole-screen loading uses a show/hide pair, while each section has its own Boolean toggle,
     * so sections can load independently.
     */
    fun setRefreshing(isRefreshing : Boolean)

    fun showLoading()

    fun hideLoading()

    fun setBookmarkLoading(isLoading : Boolean)

    fun setLikeLoading(isLoading: Boolean)

    fun setCommentLoading(isLoading: Boolean)

    fun setPlaylistLoading(isLoading : Boolean)

    /**
     * Unlike the other list callbacks, the comment list and its items are non-null.
     */
    fun showComments(comments: List<CommentData>, pagination: PaginationData?)

    fun showPlaylist(data: PlaylistData)

    fun showUnLikeComment(data: UnLikeCommentData)

}
