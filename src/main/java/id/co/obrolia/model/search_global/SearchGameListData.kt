/*
 * Wraps one page of game search results with loading, error and pagination state, and builds a new
 * instance on each mapFromResponse call instead of filling the receiver.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.search_global.SearchGameListResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

class SearchGameListData(
    var type: String? = null,
    var data: List<SearchGameData?>? = null
) : BaseDataModelListV3(), SearchGameListDataMapper {

    override fun mapFromResponse(
        response: SearchGameListResponse?,
        pagination: BaseMetaResponse.Pagination?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): SearchGameListData? {
        // Null only when response, error message, loading flag and exception are all absent;
        // pagination alone does not produce an object.
        if (response == null && errorMessage == null && loading == null && exception == null) {
            return null
        }

        return SearchGameListData().apply {
            isLoading = loading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
            this.pagination = PaginationData().mapFromPagination(pagination)
            type = response?.type
            // A missing response or documents list leaves data null rather than empty.
            data = SearchGameData().mapFromResponses(response?.documents)
        }
    }
}
