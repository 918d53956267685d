/*
 * Converts bookmarked article and video responses into NewsUpdateData items for a shared list.
 * mapAllFromResponses sends each element by runtime type to the article or video mapper. Each
 * mapper builds a fresh BookmarkData, sets viewType to 100 and uses "-" when no topic name is
 * available.
 */
package id.co.obrolia.model.bookmark

import id.co.obrolia.constants.ArticleType
import id.co.obrolia.data.remote.response.bookmark.BookmarkArticleResponse
import id.co.obrolia.data.remote.response.bookmark.video_v3.VideoBookmarkResponse
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class BookmarkData: NewsUpdateData(), BookmarkDataMapper {
    override fun mapAllFromResponses(data: List<Any>?): List<NewsUpdateData?>? {
        // map is used rather than mapNotNull, so the output has the same length as the input.
        // Unrecognised elements become null entries, and a null input list returns null.
        return data?.map {
            when (it) {
                is BookmarkArticleResponse.Article -> mapFromArticleResponse(it)
                is VideoBookmarkResponse -> mapFromVideoResponse(it)
                else -> null
            }
        }
    }

    override fun mapFromVideoResponse(
        data: VideoBookmarkResponse?,
        isLoading: Boolean,
        errorMessage: String?,
        exception: Throwable?
    ): BookmarkData {
        val data = BookmarkData().apply {
            // A null response skips this block and returns a BookmarkData with default values.
            // Inside run, unqualified names resolve first against the response, which is the
            // innermost receiver, while this@apply targets the new object.
            data?.run {
                this@apply.articleId = videoId.toString()
                this@apply.slug = detail?.slug
                this@apply.title = detail?.title
                this@apply.image = image
                this@apply.datetime = publishedDate
                // Example: a category with no translation, or a translation without a name, gives
                // the topic "-".
                this@apply.topic = category?.translation?.name ?: "-"
                this@apply.type = ArticleType.VIDEO.type
                this@apply.viewType = 100
                // The response encodes bookmark state as an integer. Only 1 counts as bookmarked,
                // so 0 or any other value gives false.
                this@apply.isBookmarked = isBookmarked == 1
            }
        }

        return data
    }

    override fun mapFromArticleResponse(
        article: BookmarkArticleResponse.Article?,
        isLoading: Boolean,
        errorMessage: String?,
        exception: Throwable?
    ): BookmarkData {
        val data = BookmarkData().apply {
            article?.run {
                this@apply.articleId = article.id.toString()
                // The top-level slug is preferred, with the translation's slug as the fallback;
                // title follows the same order.
                this@apply.slug = article.slug ?: article.translation.slug
                this@apply.title = article.title ?: article.translation.title
                this@apply.image = image
                this@apply.datetime = publishedDate
                // The topic tries the translated category name first, then the category's own
                // name, then "-".
                this@apply.topic = article.category?.translation?.name ?: article.category?.name ?: "-"
                this@apply.type = article.type
                this@apply.viewType = 100
                // The value is copied as is, unlike the integer comparison in the video path.
                this@apply.isBookmarked = isBookmarked
            }
        }

        return data
    }
}
