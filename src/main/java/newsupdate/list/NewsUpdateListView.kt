/*
 * Receives the news list presenter's output: placeholder rows, fetched pages with their
 * pagination, the refresh spinner and the empty state.
 */
package newsupdate.list

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

interface NewsUpdateListView : BasePresenterViewApi<Any> {
	fun showPlaceholders(list: MutableList<NewsUpdateData>)
	fun showNewsList(list: List<NewsUpdateData>?, pagination: PaginationData?)
	fun setRefreshing(set: Boolean)
	fun showEmpty()
}
