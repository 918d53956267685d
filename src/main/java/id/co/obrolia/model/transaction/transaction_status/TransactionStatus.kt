/*
 * Carries a transaction's status and message, together with the loading, error-message and
 * exception state that BaseDataModel requires. TransactionStatusMapper fills it from a response,
 * and the class is open so TransactionStatusElisa can extend it.
 */
package id.co.obrolia.model.transaction.transaction_status

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.model.BaseDataModel

open class TransactionStatus() : BaseDataModel, Parcelable {
    var status: String? = null
    var message: String? = null
    override var exception: Throwable? = null
    override var errorMessage: String? = null
    override var isLoading: Boolean = false

    /**
     * Reads only the single int that writeToParcel writes. None of the properties go through the
     * parcel, so an unparcelled instance keeps its default values.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionStatus> {
        override fun createFromParcel(parcel: Parcel): TransactionStatus {
            return TransactionStatus(parcel)
        }

        override fun newArray(size: Int): Array<TransactionStatus?> {
            return arrayOfNulls(size)
        }
    }
}
