package id.co.obrolia.model.dg_point

import android.os.Parcelable
import id.co.obrolia.model.BaseDataModelV3
import kotlinx.parcelize.Parcelize

@Parcelize
open class DgPointData(
    var value: Int = 0
) : BaseDataModelV3(), DgPointDataMapper, Parcelable {

    override fun mapFromValue(
        value: Int?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): DgPointData {
        // A null value keeps the default 0 rather than clearing it.
        val data = DgPointData()

        if (value != null) {
            data.value = value
        }

        data.isLoading = isLoading ?: false
        data.errorMessage = errorMessage
        data.exception = exception

        return data
    }

    override fun mapFromResponse(
        response: Any?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): DgPointData? {
        // Returns null only when every argument is null. A loading or error state still yields an
        // object.
        if (response == null && isLoading == null && errorMessage == null && exception == null) return null
        // Only an Int response carries a point value. Anything else, including null, gives value 0
        // with the state fields set. For example, (null, true, null, null) gives value 0 with
        // isLoading true.
        val data = when (response) {
            is Int -> {
                mapFromValue(response, isLoading, errorMessage, exception)
            }
            else -> {
                val data = DgPointData()

                data.isLoading = isLoading ?: false
                data.errorMessage = errorMessage
                data.exception = exception

                data
            }
        }

        return data
    }

}
