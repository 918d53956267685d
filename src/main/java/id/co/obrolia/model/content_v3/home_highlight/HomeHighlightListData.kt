/*
 * Wraps a discover article response into a HomeHighlightListData whose list is built by
 * HomeHighlightData, and always carries the given load and error state.
 */
package id.co.obrolia.model.content_v3.home_highlight

import id.co.obrolia.data.remote.response.discover.DiscoverArticleResponse
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData

class HomeHighlightListData : NewsUpdateListData() {

    override fun mapFromResponse(
        `object`: Any?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateListData {

        // Any other object, including null, still yields an instance with its state set, but list
        // keeps its default.
        if (`object` is DiscoverArticleResponse) {
            return HomeHighlightListData().apply {
                this.errorMessage = errorMessage
                // A null isLoading is stored as false.
                this.isLoading = isLoading?:false
                this.exception = exception
                this.list = HomeHighlightData().mapAllFromResponses(`object`.data)
            }
        } else {
            return HomeHighlightListData().apply {
                this.isLoading = isLoading?:false
                this.errorMessage = errorMessage
                this.exception = exception
            }
        }

    }

}
