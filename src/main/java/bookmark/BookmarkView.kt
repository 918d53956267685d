/*
 * Callbacks that BookmarkPresenter invokes on the bookmark screen: loading, paged results, empty
 * and error states, and the outcome of removing a bookmark.
 */
package bookmark

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

interface BookmarkView: BasePresenterViewApi<Any> {
    fun onBookmarkRemoved(slug: String?)
    fun showLoading(loading: Boolean)
    fun showEmpty()
    fun showArticles(contents: List<NewsUpdateData>, pagination: PaginationData?)
    fun showListError(errorMessage: String?)
    fun showBookmarkError(errorMessage: String?)
}
