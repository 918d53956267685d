/*
 * Wraps a list of merchandise together with the loading, error and exception state from
 * BaseDataModelV3.
 */
package id.co.obrolia.model.merchandise

import id.co.obrolia.data.remote.response.redeem.MerchandiseResponse
import id.co.obrolia.model.BaseDataModelV3

open class MerchandiseListData : BaseDataModelV3(), MerchandiseListDataMapper {
    var data: List<MerchandiseData>? = null

    override fun mapFromResponse(list: List<MerchandiseResponse>?, loading: Boolean?, errorMessage: String?, exception: Throwable?): MerchandiseListData? {
        // Returns null only when all four arguments are null. Otherwise, for example with loading
        // = true and a null list, it returns an instance with isLoading true and data null.
        if (list != null || loading != null || errorMessage != null || exception != null) {
            val listData = MerchandiseListData()
            listData.isLoading = loading ?: false
            listData.errorMessage = errorMessage
            listData.exception = exception
            // An empty list also gives null data here, because of how mapListFromResponse treats
            // empty input.
            listData.data = MerchandiseData().mapListFromResponse(list)
            return listData
        }
        return null
    }
}
