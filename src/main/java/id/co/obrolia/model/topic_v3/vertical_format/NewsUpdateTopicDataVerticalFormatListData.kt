/*
 * Reorders a topic list for a vertical layout: the parent mapping result is converted into this
 * type, then its topics are copied into topicHorizontalList in an interleaved order, while
 * topicList keeps the original order.
 */
package id.co.obrolia.model.topic_v3.vertical_format

import id.co.obrolia.data.remote.response.discover.category.DiscoverCategoryListResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData
import id.co.obrolia.model.topic_v3.NewsUpdateTopicListData
import kotlin.math.ceil

class NewsUpdateTopicDataVerticalFormatListData(var topicHorizontalList: List<NewsUpdateTopicData>? = null) :
    NewsUpdateTopicListData() {

    override fun mapFromResponse(
        response: DiscoverCategoryListResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): NewsUpdateTopicListData {
        val data = super.mapFromResponse(response, isLoading, errorMessage, exception).convert(NewsUpdateTopicDataVerticalFormatListData::class.java)

        // Starts as a same-size copy so set can overwrite each slot; it is null when the parent
        // gave no list, which leaves topicHorizontalList null.
        val newTopicList = data.topicList?.toMutableList()
        var pos = 0

        // Interleaves the first and second half of the topics so a two-column grid reads down each column
        var half = ceil((data.topicList?.size?.div(2.0) ?: 0.0)).toInt()
        data.topicList?.forEachIndexed { index, item ->
            if (index == 0) {
                newTopicList?.set(pos, data.topicList?.get(0)!!)
                pos++
            } else {
                if (index % 2 == 0) {
                    newTopicList?.set(pos, data.topicList?.get(index/2)!!)
                    pos++
                } else {
                    // With this decrement, index+half always picks the next item from the second
                    // half; for five items half starts at 3 and the result is 0,3,1,4,2.
                    half--
                    newTopicList?.set(pos, data.topicList?.get(index + half)!!)
                    pos++
                }
            }
        }

        data.topicHorizontalList = newTopicList

        return data
    }

}
