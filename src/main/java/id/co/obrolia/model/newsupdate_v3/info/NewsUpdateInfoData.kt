/*
 * Builds the engagement counters for an article (comments, views, likes and the caller's like
 * state) from a DiscoverInfoResponse, along with loading and error state.
 */
package id.co.obrolia.model.newsupdate_v3.info

import id.co.obrolia.data.remote.response.discover.DiscoverInfoResponse
import id.co.obrolia.model.BaseDataModelV3

open class NewsUpdateInfoData(
    var comment: Int = 0,
    var view: Int = 0,
    var like: Int = 0,
    var isLiked: Boolean = false
) : BaseDataModelV3(), NewsUpdateInfoMapper {
    override fun mapFromResponse(
        response: DiscoverInfoResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateInfoData {
        return NewsUpdateInfoData().apply {
            this.comment = response?.countComment ?: 0
            // The view count is 0 when either the response or its view is null; otherwise it is
            // converted with toInt().
            this.view = response?.view.let { if (response != null && it != null) it.toInt() else 0 }
            this.like = response?.like ?: 0
            // isLiked is true only when the flag equals 1; 0, any other number and null all give
            // false.
            this.isLiked = response?.isLiked == 1
            this.isLoading = loading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
        }
    }
}
