/*
 * Builds video search results from a list response plus paging, loading and error values, and
 * turns each document into a NewsUpdateData. SectionName, cardName, topic, limit, page and offset
 * keep their defaults.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.search_global.SearchVideoListResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData

class SearchVideoListData(
    var type : String? = null,
    var data : List<NewsUpdateData>? = null,
    var sectionName : String? = null,
    var cardName : String? = null,
    var topic : String? = null,
    var limit : Int? = 0,
    var page : Int? = 0,
    var offset : Int? = 0
) : BaseDataModelListV3(), SearchVideoListDataMapper {
    override fun mapFromResponse(
        response: SearchVideoListResponse?,
        pagination: BaseMetaResponse.Pagination?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): SearchVideoListData? {
        // Null only when response, errorMessage, isLoading and exception are all null.
        return if (response == null && errorMessage == null && isLoading == null && exception == null) null
        else SearchVideoListData().apply {
            this.isLoading = isLoading?:false
            this.errorMessage = errorMessage
            this.exception = exception
            this.pagination = PaginationData().mapFromPagination(pagination)
            this.type = response?.type
            // Before mapping, each document's locale is overwritten with the response's locale,
            // which changes the response objects themselves. Data is null when the response or its
            // documents are null.
            this.data = response?.documents?.asSequence()?.map { NewsUpdateData().mapFromSearchVideoResponse(it.apply { this.locale = response.locale }) }?.toList()
        }
    }

}
