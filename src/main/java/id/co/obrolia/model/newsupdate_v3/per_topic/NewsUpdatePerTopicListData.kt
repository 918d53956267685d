/*
 * Builds a page of news for one topic. It maps through the parent, converts to this subtype and
 * adds the highlight slice and the topic taken from the calling instance.
 */
package id.co.obrolia.model.newsupdate_v3.per_topic

import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData

class NewsUpdatePerTopicListData : NewsUpdateListData() {
    var highlightList: List<NewsUpdateData>? = null
    var topicData: NewsUpdateTopicData? = null
    /**
     * Defaults to 101 and is not set by mapFromResponse.
     */
    var viewType: Int? = 101

    override fun mapFromResponse(
        response: Any?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateListData {
        return super.mapFromResponse(response, loading, errorMessage, exception).convert<NewsUpdatePerTopicListData>().apply {
            // Only the first page with a limit of 9 yields highlights: its first five items
            highlightList = if (this.page == 1 && this.limit == 9) this.list?.take(5)?.filterNotNull() else null
            // The topic is copied from the instance this mapper was called on, so callers must set
            // topicData before mapping or the result will carry null.
            topicData = this@NewsUpdatePerTopicListData.topicData
        }
    }
}
