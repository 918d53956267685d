/*
 * Screen callbacks a news-update presenter drives: a page of videos, loading state, an error, or
 * nothing to show.
 */
package video.playlist

import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

interface NewsUpdateView {
    fun showVideos(list: List<NewsUpdateData>, data: PaginationData?)
    fun showLoading(loading: Boolean)
    fun showError(error: String?)
    fun showEmpty()
}
