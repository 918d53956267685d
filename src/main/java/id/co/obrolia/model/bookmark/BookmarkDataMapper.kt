/*
 * Declares the two single-item bookmark mappers, one for video responses and one for article
 * responses. The state parameters default to not loading and no error, so a caller can pass only
 * the response, as mapAllFromResponses does.
 */
package id.co.obrolia.model.bookmark

import id.co.obrolia.data.remote.response.bookmark.BookmarkArticleResponse
import id.co.obrolia.data.remote.response.bookmark.video_v3.VideoBookmarkResponse

interface BookmarkDataMapper {
    fun mapFromVideoResponse(
        data: VideoBookmarkResponse?,
        isLoading: Boolean = false,
        errorMessage: String? = null,
        exception: Throwable? = null
    ): BookmarkData

    fun mapFromArticleResponse(
        article: BookmarkArticleResponse.Article?,
        isLoading: Boolean = false,
        errorMessage: String? = null,
        exception: Throwable? = null
    ): BookmarkData
}
