package id.co.obrolia.model.dg_point.history

import id.co.obrolia.data.remote.response.loyalty.LorviZoHistoryResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.dg_point.LorviZoData

class LorviZoHistoryListData(
    var totalRow: Int = 0,
    var list: List<LorviZoData?>? = emptyList(),
) : BaseDataModelListV3(), LorviZoHistoryListDataMapper {
    /**
     * Returns null only when all four inputs are null. Otherwise totalRow stays at 0, a null data
     * gives a null list, and loading defaults to false.
     */
    override fun mapFromResponse(
        data: List<LorviZoHistoryResponse>?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): LorviZoHistoryListData? = when {
        data == null
                && errorMessage == null
                && loading == null
                && exception == null -> null
        else -> LorviZoHistoryListData(
            list = LorviZoHistoryData().mapListFromResponse(data)
        ).apply {
            this.errorMessage = errorMessage
            this.isLoading = loading ?: false
            this.exception = exception
        }
    }
}
