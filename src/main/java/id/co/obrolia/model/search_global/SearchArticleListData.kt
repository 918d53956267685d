/*
 * Wraps one page of article search results with loading, error and pagination state;
 * mapFromResponse returns a new instance instead of filling the receiver.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.search_global.SearchArticleListResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class SearchArticleListData(
    var type: String? = null,
    var data: List<NewsUpdateData?>? = null,
    var sectionName: String? = null,
    var cardName: String? = null,
    var topic: String? = null,
    var limit: Int? = 0,
    var page: Int? = 0,
    var offset: Int? = 0
) : BaseDataModelListV3(), SearchArticleListDataMapper {

    override fun mapFromResponse(
        response: SearchArticleListResponse?,
        pagination: BaseMetaResponse.Pagination?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): SearchArticleListData? {
        // Null only when response, error message, loading and exception are all null; pagination
        // alone is not enough, while loading = true alone still yields an object.
        if (response == null && errorMessage == null && loading == null && exception == null) {
            return null
        }

        return SearchArticleListData().apply {
            isLoading = loading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
            this.pagination = PaginationData().mapFromPagination(pagination)
            type = response?.type
            data = response?.documents?.asSequence()?.map {
                // Copies the response locale onto each document before mapping, so the response's
                // own document objects are changed as a side effect.
                it.locale = response?.locale
                NewsUpdateData().mapFromSearchResponse(it)
            }?.toList()
        }
    }
}
