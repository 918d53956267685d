/*
 * Declares the screen callbacks a news presenter drives. They cover paged news lists with
 * PaginationData, header news, per-topic lists, topics with headers, the title, messages and
 * errors. Loading, empty, refresh and load-more states are each switched by paired show and hide
 * calls or a boolean.
 */
package newsupdate

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.per_topic.NewsUpdatePerTopicListData
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData

interface NewsUpdateView: BasePresenterViewApi<Any> {
    fun setLoading(enable: Boolean)
    fun showNewsList(newsUpdateList: List<NewsUpdateData>?, pagination: PaginationData)
    fun showErrorMessage(errMsg: String)
    fun showMessage(msg: String)
    fun showLoadingState()
    fun hideLoadingState()
    fun showEmptyState()
    fun hideEmptyState()
    fun showTopicNewsList(newsUpdateListPerTopic: NewsUpdatePerTopicListData?)
    fun setRefreshing(enable: Boolean)
    fun setLoadMoreVisible(isLastPage: Boolean)
    fun showHeaderNews(headerNews: List<NewsUpdateData>?)
    fun showTopicsAndHeaders(listTopic: List<NewsUpdateTopicData?>, headerNews: List<NewsUpdateTopicData?>)
    fun showTitle(title: String)
}
