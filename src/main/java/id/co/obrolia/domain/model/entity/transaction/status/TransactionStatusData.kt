/*
 * Carries a transaction status and an optional message across Android parcels: writeToParcel
 * stores the enum by its name and then the message, and CREATOR reads the two values back in that
 * same order.
 */
package id.co.obrolia.domain.model.entity.transaction.status

import android.os.Parcel
import android.os.Parcelable

import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType

data class TransactionStatusData(
    var status: TransactionStatusType,
    val message: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The status comes back through valueOf on the stored name, which throws if no constant has
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<TransactionStatusData> {
        override fun createFromParcel(parcel: Parcel): TransactionStatusData {
            return TransactionStatusData(
                status = TransactionStatusType.valueOf(parcel.readString()!!),
                message = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionStatusData?> {
            return arrayOfNulls(size)
        }
    }
}
