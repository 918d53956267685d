/*
 * Carries a transaction inquiry's details between Android components as a Parcelable.
 * writeToParcel flattens the thirteen constructor values in a fixed order, and CREATOR rebuilds
 * them in that same order, so the two lists must change together. Subclasses override the open
 * properties and pass their own values up to this constructor.
 */
package id.co.obrolia.domain.model.entity.transaction.inquiry

import android.os.Parcel
import android.os.Parcelable

open class TransactionInquiryData(
    private val productName: String,
    open val productItemName: String,
    private val paymentName: String,
    private val totalPrice: Double,
    private val productImage: String? = null,
    open val phoneNumber: String? = null,

    open val gameUserId: String? = null,
    open val gameUserName: String? = null,
    open val gameZoneId: String? = null,
    open val gameServerId: String? = null,

    open val email: String? = null,
    open val transactionCode: String,
    open val token: String? = null,
) : Parcelable {

    /**
     * Returns zero because none of the written values needs a special object such as a file
     * descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Open properties are read through their getters, so a subclass override supplies the written
     * value, while private fields always hold this class's own constructor arguments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(productItemName)
        parcel.writeString(paymentName)
        parcel.writeDouble(totalPrice)
        parcel.writeString(productImage)
        parcel.writeString(phoneNumber)
        parcel.writeString(gameUserId)
        parcel.writeString(gameUserName)
        parcel.writeString(gameZoneId)
        parcel.writeString(gameServerId)
        parcel.writeString(email)
        parcel.writeString(transactionCode)
        parcel.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<TransactionInquiryData> {
        /**
         * The non-null asserts on productName, productItemName, paymentName and transactionCode
         * throw if those slots read null. The result is always this base class, never a subclass.
         */
        override fun createFromParcel(parcel: Parcel): TransactionInquiryData {
            // Fields are read in the same order writeToParcel writes them
            return TransactionInquiryData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionInquiryData?> {
            return arrayOfNulls(size)
        }
    }
}
