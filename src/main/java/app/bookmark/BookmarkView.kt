/*
 * Contract that BookmarkPresenter drives: list results come through showNews, showEmpty,
 * showLoading and showListError, and add-bookmark results through showBookmarkStatus and
 * showStatusError.
 */
package app.bookmark

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

interface BookmarkView: BasePresenterViewApi<Any> {
    fun showNews(newsList: List<NewsUpdateData>, pagination: PaginationData?)
    fun showEmpty()
    fun showLoading(isLoading: Boolean)
    fun showListError(message: String?)
    fun showBookmarkStatus(slug: String?)
    fun showStatusError(message: String?)
}
