package id.co.obrolia.model.dg_point.history

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.constants.LorviZoHistoryType
import id.co.obrolia.data.remote.response.loyalty.LorviZoHistoryResponse
import id.co.obrolia.data.remote.response.loyalty.toEarningDataJSONResponse
import id.co.obrolia.data.remote.response.loyalty.toRedeemDataJSONResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.dg_point.LorviZoData
import id.co.obrolia.model.dg_point.LorviZoEarningData
import id.co.obrolia.model.dg_point.LorviZoRedeemData
import id.co.obrolia.model.dg_point.expired.LorviZoExpiredData
import kotlinx.parcelize.parcelableCreator

class LorviZoHistoryData(
    var type: LorviZoHistoryType? = null,
    var description: String? = null,
    var transactionDate: String? = null,
    var transactionCode: String? = null,
    var earning: LorviZoEarningData? = null,
    var redeem: LorviZoRedeemData? = null,
    var item: String? = null,
    var itemCode: String? = null,
    var referenceId: String? = null,
    var viewType: Int = 100,
    var points: Int = 0,
) : LorviZoExpiredData(), LorviZoHistoryDataMapper {

    /**
     * A null response still yields an entry, with value and points both 0 and the other fields
     * null. The response points are copied into both value and points.
     */
    fun mapFromResponse(response: LorviZoHistoryResponse?) =
        LorviZoHistoryData().also {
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
                "C" -> LorviZoHistoryType.EARNING
                "D" -> LorviZoHistoryType.REDEEM
                else -> null
            }

            // earning is filled only for EARNING entries and redeem only for REDEEM entries, so at
            // most one of them is non-null.
            it.earning = when (it.type) {
                LorviZoHistoryType.EARNING -> LorviZoEarningData()
                    .fromResponse(response?.dataJSON.toEarningDataJSONResponse())
                else -> null
            }

            it.redeem = when (it.type) {
                LorviZoHistoryType.REDEEM -> LorviZoRedeemData()
                    .mapFromResponse(response?.dataJSON.toRedeemDataJSONResponse())
                else -> null
            }
        }

    /**
     * Items that are not LorviZoHistoryResponse become null entries instead of being dropped, so
     * the result is as long as the input.
     */
    fun mapListFromResponse(list: List<Any>?) = list?.asSequence()
        ?.map {
            when (it) {
                is LorviZoHistoryResponse -> mapFromResponse(it)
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
    ): LorviZoData? {
        return when {
            data == null
                    && loading == null
                    && errorMessage == null
                    && exception == null -> null
            data is LorviZoHistoryResponse -> mapFromResponse(response = data)
            else -> super.mapFromResponse(
                data = data,
                loading = loading,
                errorMessage = errorMessage,
                exception = exception
            ).convert(LorviZoHistoryData::class.java)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly. type, earning and redeem each get
     * a 0/1 presence flag first. type is stored by enum name, so renaming a LorviZoHistoryType
     * constant makes valueOf fail when reading.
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
        }
    }

    companion object CREATOR : Parcelable.Creator<LorviZoHistoryData> {
        override fun createFromParcel(parcel: Parcel): LorviZoHistoryData {
            // Kotlin evaluates these arguments left to right, which keeps each read aligned with
            // the write order.
            return LorviZoHistoryData(
                    type = if (parcel.readInt() == 0) null
                    else LorviZoHistoryType.valueOf(parcel.readString()!!),
                    description = parcel.readString(),
                    transactionDate = parcel.readString(),
                    transactionCode = parcel.readString(),
                    earning = if (parcel.readInt() == 0) null
                    else parcelableCreator<LorviZoEarningData>().createFromParcel(parcel),
                    redeem = if (parcel.readInt() == 0) null
                    else LorviZoRedeemData.createFromParcel(parcel),
                    item = parcel.readString(),
                    itemCode = parcel.readString(),
                    referenceId = parcel.readString(),
                    viewType = parcel.readInt(),
                    points = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LorviZoHistoryData?> {
            return arrayOfNulls(size)
        }
    }
}
