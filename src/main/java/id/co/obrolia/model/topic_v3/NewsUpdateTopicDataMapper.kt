/*
 * Describes mapping category responses into topic items. The loading, error and exception
 * parameters default to false and null, so callers may pass only the response or the list.
 */
package id.co.obrolia.model.topic_v3

import id.co.obrolia.data.remote.response.discover.category.DiscoverCategoryResponse

interface NewsUpdateTopicDataMapper {
    fun mapFromResponseList(list: List<DiscoverCategoryResponse>?, loading: Boolean? = false, errorMessage: String? = null, exception: Throwable? = null): List<NewsUpdateTopicData>?
    fun mapFromResponse(response: DiscoverCategoryResponse?, loading: Boolean? = false, errorMessage: String? = null, exception: Throwable? = null): NewsUpdateTopicData
}
