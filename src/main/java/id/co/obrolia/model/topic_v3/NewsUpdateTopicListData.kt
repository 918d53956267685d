/*
 * Wraps a category list response as NewsUpdateTopicListData. It copies the loading, error and
 * exception state and maps the response's data into topicList via NewsUpdateTopicData.
 */
package id.co.obrolia.model.topic_v3

import id.co.obrolia.data.remote.response.discover.category.DiscoverCategoryListResponse
import id.co.obrolia.model.BaseDataModelListV3

open class NewsUpdateTopicListData: BaseDataModelListV3(), NewsUpdateTopicListMapper {

    var topicList: List<NewsUpdateTopicData>? = null

    private var order: String = "name"
    private var sort: String = "asc"
    
    override fun mapFromResponse(response: DiscoverCategoryListResponse?, loading: Boolean?, errorMessage: String?, exception: Throwable?): NewsUpdateTopicListData? {
        // Returns null only when all four arguments are null. Any one present produces an object.
        if(response == null && errorMessage == null && exception == null && loading == null) return null

        return NewsUpdateTopicListData().apply {
            this.errorMessage = errorMessage
            this.exception = exception
            this.isLoading = loading ?: false

            // A null response or null data leaves topicList null.
            topicList = NewsUpdateTopicData().mapFromResponseList(response?.data)
        }
    }

}
