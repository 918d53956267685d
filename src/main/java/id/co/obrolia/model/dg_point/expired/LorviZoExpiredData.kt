package id.co.obrolia.model.dg_point.expired

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.loyalty.LorviZoExpiredPeriodResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.dg_point.LorviZoData

open class LorviZoExpiredData(
    var expiredDate: String? = null,
) : LorviZoData(), LorviZoExpiredDataMapper {
    /**
     * Returns null only when all four inputs are null. An expired-period response maps directly.
     * Anything else goes through the LorviZoData mapping and is converted to this class.
     */
    override fun mapFromResponse(
        data: Any?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): LorviZoData? = when {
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
            ).convert(LorviZoExpiredData::class.java)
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
    ): LorviZoExpiredData? = LorviZoExpiredData().also {
        it.exception = exception
        it.errorMessage = errorMessage
        it.isLoading = loading ?: false
        it.value = response?.detailPoint?.getOrNull(0)?.point ?: 0
        it.expiredDate = response?.detailPoint?.getOrNull(0)?.expiredDate
    }

    companion object CREATOR : Parcelable.Creator<LorviZoExpiredData> {
        override fun createFromParcel(parcel: Parcel): LorviZoExpiredData {
            return LorviZoExpiredData(parcel.readString())
        }

        override fun newArray(size: Int): Array<LorviZoExpiredData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expiredDate)
    }
}
