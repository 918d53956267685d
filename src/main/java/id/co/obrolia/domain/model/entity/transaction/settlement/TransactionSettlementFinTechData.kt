/*
 * Holds a payment vendor's checkout details and writes them to a Parcel: vendor and payment name,
 * a timer value, and an optional checkout URL, deeplink and QR code. The settlement classes call
 * its writeToParcel and CREATOR directly, which places these six values inline inside their own
 * parcel. Both methods must therefore keep the same order.
 */
package id.co.obrolia.domain.model.entity.transaction.settlement

import android.os.Parcel
import android.os.Parcelable

class TransactionSettlementFinTechData(
    private val vendorName: String,
    private val paymentName: String,
    val timerCount: Long,
    val checkoutUrl: String?,
    val deeplink: String?,
    val qrCode: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vendorName)
        parcel.writeString(paymentName)
        // Written and read as a 64-bit long, so its full range survives the round trip.
        parcel.writeLong(timerCount)
        parcel.writeString(checkoutUrl)
        parcel.writeString(deeplink)
        parcel.writeString(qrCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionSettlementFinTechData> {
        override fun createFromParcel(parcel: Parcel): TransactionSettlementFinTechData {
            // vendorName and paymentName are cast to String, so they must not have been written as
            // null.
            return TransactionSettlementFinTechData(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionSettlementFinTechData?> {
            return arrayOfNulls(size)
        }
    }
}
