/*
 * Screen contract driven by the topic presenter: loading toggle, error text, topic list or empty
 * state.
 */
package app.topic

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData

interface NewsUpdateTopicView : BasePresenterViewApi<Any> {
    fun showLoading(loading: Boolean)
    fun showError(errorMessage: String)
    fun showTopics(topicList: List<NewsUpdateTopicData>)
    fun showEmpty()
}
