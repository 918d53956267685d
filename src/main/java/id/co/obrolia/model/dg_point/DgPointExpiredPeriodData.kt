package id.co.obrolia.model.dg_point

import android.os.Parcelable
import id.co.obrolia.data.remote.response.loyalty.LorviZoExpiredPeriodResponse
import id.co.obrolia.model.BaseDataModelV3
import kotlinx.parcelize.Parcelize

@Parcelize
open class DgPointExpiredPeriodData(
    var balance: Int? = 0,
    var detailPoint: List<DetailPointData>? = null
) : BaseDataModelV3(), Parcelable, DgPointExpiredPeriodDataMapper {

    override fun mapFromResponse(
        response: LorviZoExpiredPeriodResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): DgPointExpiredPeriodData {
        // Never returns null. With a null response, balance becomes null rather than the 0
        // default.
        val data = DgPointExpiredPeriodData()

        data.exception = exception
        data.errorMessage = errorMessage
        data.isLoading = isLoading ?: false
        data.balance = response?.balance
        data.detailPoint = DetailPointData().mapList(response?.detailPoint)?.filterNotNull()

        return data
    }

}
