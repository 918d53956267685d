package id.co.obrolia.model.dg_point.expired

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.loyalty.LorviZoExpiredPeriodResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.dg_point.DgPointData

open class DgPointExpiredData(
    var expiredDate: String? = null,
) : DgPointData(), DgPointExpiredDataMapper {
    /**
     * Returns null only when all four inputs are null. An expired-period response maps directly.
     * Anything else goes through the DgPointData mapping and is converted to this class.
     */
    override fun mapFromResponse(
        data: Any?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): DgPointData? = when {
        data == null
                && loading == null
                && errorMessage == null
                && exception == null -> null
        data is LorviZoExpiredPeriodResponse -> mapFromResponse(
            response = data,
            loading = loading,
            errorMessage = errorMessage,
            exception = exception
        )
        else -> super.mapFromResponse(
                response = data,
                isLoading = loading,
                errorMessage = errorMessage,
                exception = exception
            ).convert(DgPointExpiredData::class.java)
    }

    /**
     * Only the first detailPoint entry is read. A null response or list gives value 0 and a null
     * expiredDate. Loading defaults to false.
     */
    open fun mapFromResponse(
        response: LorviZoExpiredPeriodResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): DgPointExpiredData? = DgPointExpiredData().also {
        it.exception = exception
        it.errorMessage = errorMessage
        it.isLoading = loading ?: false
        it.value = response?.detailPoint?.getOrNull(0)?.point ?: 0
        it.expiredDate = response?.detailPoint?.getOrNull(0)?.expiredDate
    }

    companion object CREATOR : Parcelable.Creator<DgPointExpiredData> {
        override fun createFromParcel(parcel: Parcel): DgPointExpiredData {
            return DgPointExpiredData(parcel.readString()).also { it.value = parcel.readInt() }
        }

        override fun newArray(size: Int): Array<DgPointExpiredData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expiredDate)
        parcel.writeInt(value)
    }
}
