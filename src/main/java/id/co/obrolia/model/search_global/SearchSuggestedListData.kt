/*
 * Builds the suggestion search-result state from a list response plus paging, loading and error
 * values, and maps its documents through SearchSuggestedData.mapList.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.search_global.SearchSuggestedListResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

class SearchSuggestedListData(
    var type: String? = null,
    var data: List<SearchSuggestedData?>? = null
) : BaseDataModelListV3(), SearchSuggestedListDataMapper {
    override fun mapFromResponse(
        response: SearchSuggestedListResponse?,
        pagination: BaseMetaResponse.Pagination?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): SearchSuggestedListData? {
        // Null only when response, errorMessage, isLoading and exception are all null, so
        // pagination alone still yields null. With a null response and isLoading true, the result
        // is a loading state whose type and data are null.
        return if (response == null && errorMessage == null && isLoading == null && exception == null) null
        else SearchSuggestedListData().apply {
            this.isLoading = isLoading?: false
            this.errorMessage = errorMessage
            this.exception = exception
            this.pagination = PaginationData().mapFromPagination(pagination)
            this.type = response?.type
            this.data = SearchSuggestedData().mapList(response?.documents)
        }
    }

}
