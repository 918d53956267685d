package id.co.obrolia.model.bookmark.status

import id.co.obrolia.data.remote.response.bookmark.BookmarkedResponse
import id.co.obrolia.model.BaseDataModelV3

open class BookmarkStatusData(
    var isBookmarked: Boolean = false,
    var slug: String? = null
) : BaseDataModelV3(), BookmarkStatusDataMapper {
    /**
     * Builds a new instance that keeps the receiver's slug; a null response reads as not bookmarked.
     */
    open fun fromResponse(
        response: BookmarkedResponse?,
        loading: Boolean?, errorMessage: String?, exception: Throwable?
    ) = BookmarkStatusData(slug = slug).also {
        it.isBookmarked = response?.isBookmarked ?: false
        it.isLoading = loading ?: false
        it.errorMessage = errorMessage
        it.exception = exception
    }

    override fun mapFromResponse(
        response: Any?,
        loading: Boolean?, errorMessage: String?, exception: Throwable?
    ) = when (response) {
        is BookmarkedResponse -> fromResponse(response, loading, errorMessage, exception)

        else -> BookmarkStatusData(slug = slug).also {
            // Any other response type, null included, still carries the slug, loading and error state, with
            // isBookmarked left false.
            it.isLoading = loading ?: false
            it.errorMessage = errorMessage
            it.exception = exception
        }
    }
}
