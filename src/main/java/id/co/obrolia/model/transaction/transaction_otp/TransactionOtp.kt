/*
 * Holds the result of an OTP request for a transaction with loading and error state, and can be
 * passed between Android components as a Parcel. It extends TransactionOtpMapper, so any instance
 * can also build a new TransactionOtp from a response.
 */
package id.co.obrolia.model.transaction.transaction_otp

import android.os.Parcel
import android.os.Parcelable

import id.co.obrolia.model.BaseDataModel

data class TransactionOtp(

    var id: String? = null,

    var phone: String? = null,

    var email: String? = null,

    var phoneNumberGifting: String? = null,

    override var errorMessage: String? = null,

    override var exception: Throwable? = null,

    override var isLoading: Boolean = false

) : TransactionOtpMapper(), BaseDataModel, Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TransactionOtp> = object : Parcelable.Creator<TransactionOtp> {

            // Reads the fields in the same order that writeToParcel writes them: five strings,
            // then the exception, then the loading flag. A change to either side must be made to
            // both.
            override fun createFromParcel(source: Parcel): TransactionOtp =
                TransactionOtp(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readSerializable() as Throwable?,
                    source.readInt() != 0
                )

            override fun newArray(size: Int): Array<TransactionOtp?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(phoneNumberGifting)
        parcel.writeString(errorMessage)
        parcel.writeSerializable(exception)
        // isLoading is stored as 1 or 0. createFromParcel reads any nonzero value back as true.
        parcel.writeInt((if (isLoading) 1 else 0))

    }

}
