/*
 * Holds the fintech vendor details of a transaction. They are written to a Parcel in a fixed order
 * that createFromParcel reads back the same way, and TransactionDetailData nests them behind a
 * presence flag.
 */
package id.co.obrolia.domain.model.entity.transaction.detail

import android.os.Parcel
import android.os.Parcelable

class TransactionDetailFinTechData(
    val vendorName: String,
    val paymentName: String,
    val timerCount: Long,
    val checkoutUrl: String?,
    val deeplink: String?,
    val qrCode: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vendorName)
        out.writeString(paymentName)
        out.writeLong(timerCount)
        out.writeString(checkoutUrl)
        out.writeString(deeplink)
        out.writeString(qrCode)
    }

    companion object CREATOR : Parcelable.Creator<TransactionDetailFinTechData> {
        /**
         * vendorName and paymentName are read with !!, so a parcel that stored null there throws
         * NullPointerException. The three optional strings may come back null.
         */
        override fun createFromParcel(parcel: Parcel): TransactionDetailFinTechData {
            return TransactionDetailFinTechData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionDetailFinTechData?> {
            return arrayOfNulls(size)
        }
    }
}
