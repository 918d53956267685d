/*
 * Wraps a page of products together with the pagination, loading and error fields of its base
 * model. It builds a fresh instance from a network response plus the request state.
 */
package id.co.obrolia.model.product

import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

open class ProductListData : BaseDataModelListV3(), ProductListDataMapper{
    var data : List<ProductData?>? = null

    override fun mapFromResponse(
        response: ProductResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ProductListData?{
        // Null is returned only when all four inputs are null; any single non-null one yields a
        // populated instance.
        if (response == null && isLoading == null && errorMessage == null && exception == null) {
            return null
        }

        return ProductListData().apply {
            pagination = PaginationData().mapFromPagination(response?.meta?.pagination)

            this@apply.isLoading = isLoading ?: false
            this@apply.errorMessage = errorMessage
            this@apply.exception = exception

            // Becomes null when the response has no data or an empty list.
            data = ProductData().mapProductList(response?.data)
        }
    }

}
