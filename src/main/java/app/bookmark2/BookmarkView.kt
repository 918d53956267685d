/*
 * Contract through which BookmarkPresenter reports pages, loading, empty and error states, failed
 * removals and completed removals to BookmarkFragment.
 */
package app.bookmark2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

interface BookmarkView : BasePresenterViewApi<Any> {

    fun showBookmarks(data: List<NewsUpdateData>, responseState:PaginationData?)

    fun showLoading(enable: Boolean)

    fun showError(message: String?)

    fun showEmpty()

    fun showToast(message: String?)

    fun onBookmarkRemoved(slug: String?)
}
