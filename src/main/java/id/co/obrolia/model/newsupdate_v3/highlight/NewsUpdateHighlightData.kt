/*
 * Maps discover articles into highlight items. It reuses the parent article mapping, converts the
 * result to this subtype and then overrides the image.
 */
package id.co.obrolia.model.newsupdate_v3.highlight

import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class NewsUpdateHighlightData : NewsUpdateData() {
    override fun mapAllFromResponses(list: List<Any>?): List<NewsUpdateData>? {
        // A null list yields null. Each element is cast to DiscoverArticleResponse.Article, so any
        // element of another type throws a ClassCastException.
        return list?.asSequence()?.map { response ->
            mapFromArticleResponse(response as DiscoverArticleResponse.Article)
        }?.toList()
    }

    override fun mapFromArticleResponse(
        response: DiscoverArticleResponse.Article?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateData {
        return super.mapFromArticleResponse(response, loading, errorMessage, exception).convert<NewsUpdateHighlightData>().apply {
            // imageMobile wins when it is non-null; otherwise the plain image is used, and a null
            // response leaves image null.
            this.image = response?.imageMobile ?: response?.image
        }
    }
}
