/*
 * Pairs a payment method enum constant with an image resource id and makes the pair Parcelable,
 * writing the constant's name first and the int second.
 */
package id.co.obrolia.domain.model.entity.payment.config

import android.os.Parcel
import android.os.Parcelable

import id.co.obrolia.constants.PaymentMethod

class PaymentConfigData(
    val type: PaymentMethod,
    val imageResource: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(imageResource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentConfigData> {
        override fun createFromParcel(parcel: Parcel): PaymentConfigData {
            // Reads in write order. valueOf throws IllegalArgumentException when the stored name
            // matches no constant, and a null name throws at !!.
            return PaymentConfigData(
                PaymentMethod.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PaymentConfigData?> {
            return arrayOfNulls(size)
        }
    }
}
