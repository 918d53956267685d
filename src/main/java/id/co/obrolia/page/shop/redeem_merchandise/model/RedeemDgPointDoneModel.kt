package id.co.obrolia.page.shop.redeem_merchandise.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable redemption result. paymentMethod defaults to "DG Point".
 */
data class RedeemDgPointDoneModel(

    val id: String? = null,

    val itemName: String? = null,

    val itemPoint: Int? = 0,

    val paymentMethod: String? = "DG Point",

    val shippingName: String? = null,

    val purchaseId: String? = null,

    val receiverAddress: String? = null,

    val receiverEmail: String? = null,

    val receiverName: String? = null,

    val totalPoint: Int? = 0

) : Parcelable {

    /**
     * Write order must match createFromParcel position by position. A new field must be added in
     * the same slot in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(itemName)
        // Nullable ints are written as a presence flag followed by the value
        if (itemPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemPoint)
        }
        parcel.writeString(paymentMethod)
        parcel.writeString(shippingName)
        parcel.writeString(purchaseId)
        parcel.writeString(receiverAddress)
        parcel.writeString(receiverEmail)
        parcel.writeString(receiverName)
        if (totalPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPoint)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedeemDgPointDoneModel> {
        override fun createFromParcel(parcel: Parcel): RedeemDgPointDoneModel {
            // Reads follow writeToParcel order. A flag of 0 gives null, otherwise the next int is
            // the value.
            return RedeemDgPointDoneModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RedeemDgPointDoneModel?> {
            return arrayOfNulls(size)
        }
    }


}
