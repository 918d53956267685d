package id.co.obrolia.model.dg_point.history

import id.co.obrolia.data.remote.response.loyalty.DgPointHistoryResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.dg_point.DgPointData

class DgPointHistoryListData(
    var totalRow: Int = 0,
    var list: List<DgPointData?>? = emptyList(),
) : BaseDataModelListV3(), DgPointHistoryListDataMapper {
    /**
     * Returns null only when all four inputs are null. Otherwise totalRow stays at 0, a null data
     * gives a null list, and loading defaults to false.
     */
    override fun mapFromResponse(
        data: List<DgPointHistoryResponse>?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): DgPointHistoryListData? = when {
        data == null
                && errorMessage == null
                && loading == null
                && exception == null -> null
        else -> DgPointHistoryListData(
            list = DgPointHistoryData().mapListFromResponse(data)
        ).apply {
            this.errorMessage = errorMessage
            this.isLoading = loading ?: false
            this.exception = exception
        }
    }
}
