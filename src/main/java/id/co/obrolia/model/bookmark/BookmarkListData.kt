/*
 * Builds a paged bookmark list from either an article response or a video collection response.
 * mapFromResponse chooses the branch by runtime type. Each branch copies the loading, error and
 * exception state, maps the pagination meta through PaginationData and turns the data array into
 * items through BookmarkData.mapAllFromResponses.
 */
package id.co.obrolia.model.bookmark

import id.co.obrolia.data.remote.response.bookmark.BookmarkArticleResponse
import id.co.obrolia.data.remote.response.bookmark.video_v3.VideoBookmarkCollectionResponse
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData

class BookmarkListData: NewsUpdateListData(), BookmarkListDataMapper {

    fun mapFromVideoCollectionResponse(
        response: VideoBookmarkCollectionResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): BookmarkListData {
        // A null response still returns a list object that carries the state. Pagination and list
        // are then both null, because every lookup on the response is null-safe.
        return BookmarkListData().apply {
            // A null isLoading is treated as false.
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
            pagination = PaginationData().mapFromPagination(response?.meta?.pagination)
            // Elements that are neither article nor video bookmarks end up as null entries in
            // list.
            list = BookmarkData().mapAllFromResponses(data = response?.data)
        }
    }

    fun mapFromArticleResponse(
        response: BookmarkArticleResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): BookmarkListData {
        return BookmarkListData().apply {
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
            pagination = PaginationData().mapFromPagination(response?.meta?.pagination)
            list = BookmarkData().mapAllFromResponses(response?.data)
        }
    }

    override fun mapFromResponse(
        data: Any?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): BookmarkListData {
        return when (data) {
            is BookmarkArticleResponse -> mapFromArticleResponse(data, isLoading, errorMessage, exception)
            is VideoBookmarkCollectionResponse -> mapFromVideoCollectionResponse(data, isLoading, errorMessage, exception)
            else -> BookmarkListData().apply {
                this.isLoading = isLoading ?: false
                this.errorMessage = errorMessage
                this.exception = exception
            }
        }
    }
}
