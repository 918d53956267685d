/*
 * Pairs a voucher id with its product and parcels both, writing the product inline through its own
 * writeToParcel.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher

import android.os.Parcel
import android.os.Parcelable

open class VoucherData(
    open val id: String,
    open val product: ProductRedeemData
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // No class name is written for the product, so reading must call
        // ProductRedeemData.createFromParcel directly at this same position.
        product.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<VoucherData> {
        override fun createFromParcel(parcel: Parcel): VoucherData{
            return VoucherData(
                parcel.readString()!!,
                ProductRedeemData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VoucherData?> {
            return arrayOfNulls(size)
        }

    }

}
