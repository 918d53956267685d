/*
 * Builds a CommentListData from a CommentResponse by copying the status fields, mapping pagination
 * metadata and converting each data item through CommentData.mapFromResponses.
 */
package id.co.obrolia.model.comment

import id.co.obrolia.data.remote.response.discover.CommentResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

open class CommentListData(
    var list: List<CommentData>? = emptyList()
) : BaseDataModelListV3(), CommentListDataMapper {

    override fun mapFromResponse(
        response: CommentResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): CommentListData {
        return CommentListData().also {
            it.isLoading = isLoading ?: false
            it.errorMessage = errorMessage
            it.exception = exception
            it.pagination = PaginationData().mapFromPagination(response?.meta?.pagination)
            // A null response or null data leaves list null, replacing the empty-list default.
            it.list = CommentData().mapFromResponses(response?.data)
        }
    }

}
