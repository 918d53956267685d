/*
 * Callbacks a video-search screen implements so SearchVideoPresenter can show results with
 * pagination, a loading state, an error or an empty result.
 */
package videosearch

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

interface SearchVideoView: BasePresenterViewApi<Any> {
    fun showVideos(
        videos: List<NewsUpdateData>?,
        pagination: PaginationData?
    )

    fun showLoading(loading: Boolean)
    fun showError(error: String?)
    fun showEmpty()
}
