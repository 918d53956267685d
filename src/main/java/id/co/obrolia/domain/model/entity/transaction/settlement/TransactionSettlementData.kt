/*
 * Holds the result of a payment settlement and flattens it into a Parcel so it can pass between
 * Android components. writeToParcel and CREATOR.createFromParcel walk the same twelve values in
 * the same order. The nested fintech data is written inline behind a presence flag. The class and
 * its public fields are open, so TransactionV1SettlementData can override them and append its own
 * field after this same sequence.
 */
package id.co.obrolia.domain.model.entity.transaction.settlement

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType

open class TransactionSettlementData(
    open val paymentName: String,
    private val totalPrice: Double,
    private val phoneNumber: String? = null,
    open val transactionCode: String,
    open val pgpToken: String? = null,
    private val status: TransactionStatusType,
    open val fintechData: TransactionSettlementFinTechData? = null,
    open val message: String? = null,
    open val transactionDate: String? = null,
    open val isHaveReward: Boolean = false,
    open val rewardName: String? = null,
    open val isGarviRia: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentName)
        parcel.writeDouble(totalPrice)
        parcel.writeString(phoneNumber)
        parcel.writeString(transactionCode)
        parcel.writeString(pgpToken)
        // Status is stored by its constant name and rebuilt with valueOf, which throws if the enum
        // has no constant of that name.
        parcel.writeString(status.name)
        // Copied into a local because Kotlin cannot smart-cast an open property to non-null.
        val fintechData = this.fintechData
        // A 0 or 1 marker comes before the nested object so the reader knows whether to call
        // TransactionSettlementFinTechData.CREATOR. For example, a null fintechData writes only 0,
        // and the reader moves straight on to message.
        if (fintechData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fintechData.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeString(transactionDate)
        // Booleans are stored as ints, 1 for true, and read back as readInt() != 0.
        parcel.writeInt(if (isHaveReward) 1 else 0)
        parcel.writeString(rewardName)
        parcel.writeInt(if (isGarviRia) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionSettlementData> {
        override fun createFromParcel(parcel: Parcel): TransactionSettlementData {
            // The casts to String require paymentName, transactionCode and the status name to have
            // been written non-null; a null read at those positions makes the cast throw.
            return TransactionSettlementData(
                parcel.readString() as String,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString() as String,
                parcel.readString(),
                TransactionStatusType.valueOf(parcel.readString() as String),
                if (parcel.readInt() == 0) null else TransactionSettlementFinTechData.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TransactionSettlementData?> {
            return arrayOfNulls(size)
        }
    }
}
