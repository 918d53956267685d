/*
 * Callbacks through which the search presenter drives the fragment: loading state, a page of
 * articles with pagination, empty results, or errors.
 */
package app.search.articles

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

interface ArticleSearchView : BasePresenterViewApi<Any> {

    fun showLoading(isLoading: Boolean)

    fun showArticles(articles: List<NewsUpdateData>?, pagination: PaginationData?)

    fun showEmpty()

    fun showError(message: String?)

}
