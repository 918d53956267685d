/*
 * A Parcelable cashback record holding a cashback type, a promotion code type and three optional
 * amounts (discount, lorviZo, prize). writeToParcel stores each enum by its name and each nullable
 * Double as an int presence flag, followed by the value only when it is present. CREATOR reverses
 * that layout field by field. The writer and reader must change together, because a parcel has no
 * field tags and any mismatch shifts every later read.
 */
package id.co.obrolia.domain.model.entity.cash_back

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.constants.CashbackType
import id.co.obrolia.constants.PromotionCodeType

class CashBackData(
    private val type: CashbackType,
    private val discount: Double?,
    private val lorviZo: Double?,
    private val promotionCodeType: PromotionCodeType,
    private val prize: Double?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CashBackData> {
            // Reads in write order: type, discount, lorviZo, promotionCodeType, prize. Enum values
            // travel by name, so valueOf throws if a name is not a constant.
            override fun createFromParcel(parcel: Parcel) =
                CashBackData(
                    CashbackType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    PromotionCodeType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() != 0) parcel.readDouble() else null
                )

            override fun newArray(size: Int): Array<CashBackData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)

        // A flag of 0 means null and no double follows. For example, a null discount writes just
        // 0, while a discount of 5.0 writes 1 and then 5.0.
        if (discount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(discount)
        }

        if (lorviZo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lorviZo)
        }

        // Written between lorviZo and prize to match the order in which the reader reads the
        // fields.
        out.writeString(promotionCodeType.name)

        if (prize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(prize)
        }
    }

    fun getLorviZo(): Double? {
        return lorviZo
    }

    fun getPrize(): Double? {
        return prize
    }

    fun getPromotionCodeType(): PromotionCodeType {
        return promotionCodeType
    }

    fun getType(): CashbackType {
        return type
    }
}
