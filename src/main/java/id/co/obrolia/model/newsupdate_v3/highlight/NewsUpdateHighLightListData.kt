/*
 * Turns a discover article response into a highlight list model: when the response is a
 * DiscoverArticleResponse, it builds a fresh instance whose items come from
 * NewsUpdateHighlightData. Any other response goes to the parent mapper, and that result is
 * converted to this subtype.
 */
package id.co.obrolia.model.newsupdate_v3.highlight

import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData

class NewsUpdateHighLightListData : NewsUpdateListData() {
    override fun mapFromResponse(
        response: Any?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateListData {
        return if (response is DiscoverArticleResponse) {
            NewsUpdateHighLightListData().apply {
                this.errorMessage = errorMessage
                this.isLoading = loading ?: false
                this.exception = exception
                // Each element of response.data is mapped as a highlight article, so every item
                // takes its picture from the mobile image first.
                this.list = NewsUpdateHighlightData().mapAllFromResponses(response.data)
            }
        } else {
            super.mapFromResponse(response, loading, errorMessage, exception).convert()
        }
    }
}
