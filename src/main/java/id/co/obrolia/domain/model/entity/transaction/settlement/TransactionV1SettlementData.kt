/*
 * Extends the settlement data with a transactionId and writes it to a Parcel. It overrides the
 * parent's open fields and passes the same values to the parent constructor. Its write sequence
 * repeats the parent's in full and appends transactionId last, so the first twelve values match
 * the parent's layout. Reading needs this class's own CREATOR, because the parent's
 * createFromParcel stops before transactionId and builds the base type. describeContents is
 * inherited.
 */
package id.co.obrolia.domain.model.entity.transaction.settlement

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType

class TransactionV1SettlementData(
    override val paymentName: String,
    private val totalPrice: Double,
    private val phoneNumber: String?,
    override val transactionCode: String,
    override val pgpToken: String?,
    private val status: TransactionStatusType,
    override val fintechData: TransactionSettlementFinTechData?,
    override val message: String?,
    override val transactionDate: String?,
    override val isHaveReward: Boolean,
    override val rewardName: String?,
    override val isGarviRia: Boolean,
    val transactionId: String
) : TransactionSettlementData(paymentName, totalPrice, phoneNumber, transactionCode, pgpToken, status, fintechData, message,
    transactionDate, isHaveReward, rewardName, isGarviRia) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentName)
        parcel.writeDouble(totalPrice)
        parcel.writeString(phoneNumber)
        parcel.writeString(transactionCode)
        parcel.writeString(pgpToken)
        parcel.writeString(status.name)
        // The local copy is needed here too, because fintechData is an open, overridden property
        // and cannot be smart-cast.
        val fintechData = this.fintechData
        if (fintechData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fintechData.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        parcel.writeString(transactionDate)
        parcel.writeInt(if (isHaveReward) 1 else 0)
        parcel.writeString(rewardName)
        parcel.writeInt(if (isGarviRia) 1 else 0)
        // transactionId must stay last: it is the only value beyond the parent's layout, and
        // createFromParcel reads it after isGarviRia.
        parcel.writeString(transactionId)
    }

    companion object CREATOR : Parcelable.Creator<TransactionV1SettlementData> {
        override fun createFromParcel(parcel: Parcel): TransactionV1SettlementData {
            // Reads the same sequence as the parent's createFromParcel, for example a 1 flag
            // followed by the six fintech values, then casts the final string. A null
            // transactionId in the parcel would therefore throw here.
            return TransactionV1SettlementData(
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
                parcel.readInt() != 0,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<TransactionV1SettlementData?> {
            return arrayOfNulls(size)
        }
    }
}
