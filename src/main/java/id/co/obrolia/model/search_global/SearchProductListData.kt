/*
 * Wraps one page of product search results with loading, error and pagination state; ProductData
 * converts the documents, and each mapFromResponse call returns a new object.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.search_global.SearchProductListResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.product.ProductData

class SearchProductListData(
    var type: String? = null,
    var data: List<ProductData?>? = null
) : BaseDataModelListV3(), SearchProductListDataMapper {

    override fun mapFromResponse(
        response: SearchProductListResponse?,
        pagination: BaseMetaResponse.Pagination?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): SearchProductListData? {
        // Null is returned only when every input except pagination is null, so a pure loading or
        // error state still produces an object.
        if (response == null && loading == null && errorMessage == null && exception == null) {
            return null
        }

        return SearchProductListData().apply {
            // A null loading flag is treated as not loading.
            isLoading = loading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
            this.pagination = PaginationData().mapFromPagination(pagination)
            type = response?.type
            data = ProductData().mapProductList(response?.documents)
        }
    }
}
