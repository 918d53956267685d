package id.co.obrolia.model.dg_point.history

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.constants.DgPointHistoryType
import id.co.obrolia.data.remote.response.loyalty.DgPointHistoryResponse
import id.co.obrolia.data.remote.response.loyalty.toEarningDataJSONResponse
import id.co.obrolia.data.remote.response.loyalty.toRedeemDataJSONResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.dg_point.DgPointData
import id.co.obrolia.model.dg_point.DgPointEarningData
import id.co.obrolia.model.dg_point.DgPointRedeemData
import id.co.obrolia.model.dg_point.expired.DgPointExpiredData
import kotlinx.parcelize.parcelableCreator

class DgPointHistoryData(
    var type: DgPointHistoryType? = null,
    var description: String? = null,
    var transactionDate: String? = null,
    var transactionCode: String? = null,
    var earning: DgPointEarningData? = null,
    var redeem: DgPointRedeemData? = null,
    var item: String? = null,
    var itemCode: String? = null,
    var referenceId: String? = null,
    var viewType: Int = 100,
    var points: Int = 0,
) : DgPointExpiredData(), DgPointHistoryDataMapper {

    /**
     * A null response still yields an entry, with value and points both 0 and the other fields
     * null. The response points are copied into both value and points.
     */
    fun mapFromResponse(response: DgPointHistoryResponse?) =
        DgPointHistoryData().also {
            it.value = response?.points ?: 0
            it.points = response?.points ?: 0
            it.expiredDate = response?.expiredDate
            it.description = response?.description
            it.transactionDate = response?.createdDate
            it.referenceId = response?.referenceID
            it.transactionCode = response?.transactionCode
            it.item = response?.catalogueName
            it.itemCode = response?.catalogueCode
            // "C" maps to EARNING and "D" to REDEEM. Any other code, including null, leaves type
            // null, and then neither earning nor redeem is set.
            it.type = when (response?.type) {
                "C" -> DgPointHistoryType.EARNING
                "D" -> DgPointHistoryType.REDEEM
                else -> null
            }

            // earning is filled only for EARNING entries and redeem only for REDEEM entries, so at
            // most one of them is non-null.
            it.earning = when (it.type) {
                DgPointHistoryType.EARNING -> DgPointEarningData()
                    .fromResponse(response?.dataJSON.toEarningDataJSONResponse())
                else -> null
            }

            it.redeem = when (it.type) {
                DgPointHistoryType.REDEEM -> DgPointRedeemData()
                    .mapFromResponse(response?.dataJSON.toRedeemDataJSONResponse())
                else -> null
            }
        }

    /**
     * Items that are not DgPointHistoryResponse become null entries instead of being dropped, so
     * the result is as long as the input.
     */
    fun mapListFromResponse(list: List<Any>?) = list?.asSequence()
        ?.map {
            when (it) {
                is DgPointHistoryResponse -> mapFromResponse(it)
                else -> null
            }
        }?.toList()

    /**
     * Returns null only when all four inputs are null. A history response maps directly, but
     * loading, errorMessage and exception are not applied on that path. Anything else is converted
     * to this class.
     */
    override fun mapFromResponse(
        data: Any?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): DgPointData? {
        return when {
            data == null
                    && loading == null
                    && errorMessage == null
                    && exception == null -> null
            data is DgPointHistoryResponse -> mapFromResponse(response = data)
            else -> super.mapFromResponse(
                data = data,
                loading = loading,
                errorMessage = errorMessage,
                exception = exception
            ).convert(DgPointHistoryData::class.java)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly. type, earning and redeem each get
     * a 0/1 presence flag first. type is stored by enum name, so renaming a DgPointHistoryType
     * constant makes valueOf fail when reading. The inherited expiredDate and value come last.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (type == null) writeInt(0)
            else {
                writeInt(1)
                writeString(type?.name)
            }
            writeString(description)
            writeString(transactionDate)
            writeString(transactionCode)
            if (earning == null) writeInt(0)
            else {
                writeInt(1)
                earning?.writeToParcel(out, flags)
            }
            if (redeem == null) writeInt(0)
            else {
                writeInt(1)
                redeem?.writeToParcel(out, flags)
            }
            writeString(item)
            writeString(itemCode)
            writeString(referenceId)
            writeInt(viewType)
            writeInt(points)
            writeString(expiredDate)
            writeInt(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<DgPointHistoryData> {
        override fun createFromParcel(parcel: Parcel): DgPointHistoryData {
            // Kotlin evaluates these arguments left to right, which keeps each read aligned with
            // the write order.
            return DgPointHistoryData(
                    type = if (parcel.readInt() == 0) null
                    else DgPointHistoryType.valueOf(parcel.readString()!!),
                    description = parcel.readString(),
                    transactionDate = parcel.readString(),
                    transactionCode = parcel.readString(),
                    earning = if (parcel.readInt() == 0) null
                    else parcelableCreator<DgPointEarningData>().createFromParcel(parcel),
                    redeem = if (parcel.readInt() == 0) null
                    else DgPointRedeemData.createFromParcel(parcel),
                    item = parcel.readString(),
                    itemCode = parcel.readString(),
                    referenceId = parcel.readString(),
                    viewType = parcel.readInt(),
                    points = parcel.readInt()
            ).also {
                it.expiredDate = parcel.readString()
                it.value = parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<DgPointHistoryData?> {
            return arrayOfNulls(size)
        }
    }
}
