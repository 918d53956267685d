/*
 * A TransactionStatus subtype that also inherits TransactionStatusElisaMapper's mapping from
 * TransactionStatusResponse. It parcels the same way as its parent, writing and reading one int,
 * and has its own CREATOR so that unparcelling returns this subtype.
 */
package id.co.obrolia.model.transaction.transaction_status

import android.os.Parcel
import android.os.Parcelable

class TransactionStatusElisa() : TransactionStatus(), TransactionStatusElisaMapper, Parcelable {

    /**
     * Consumes the int from writeToParcel. Inherited properties stay at their defaults.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<TransactionStatusElisa> {
        override fun createFromParcel(parcel: Parcel): TransactionStatusElisa {
            return TransactionStatusElisa(parcel)
        }

        override fun newArray(size: Int): Array<TransactionStatusElisa?> {
            return arrayOfNulls(size)
        }
    }
}
