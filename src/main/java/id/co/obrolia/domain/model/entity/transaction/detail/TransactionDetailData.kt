/*
 * Holds the details of one transaction and writes them into an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order and
 * encoding, because a Parcel carries no field names, so adding, removing or reordering a field
 * means changing both. Nested objects are written through their own writeToParcel and read back
 * with their own creators.
 */
package id.co.obrolia.domain.model.entity.transaction.detail

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType

open class TransactionDetailData(
    open val paymentName: String,
    open val totalPrice: Double,
    open val phoneNumber: String?,
    open val transactionCode: String,
    open val pgpToken: String?,
    open val status: TransactionStatusType,
    open val fintechData: TransactionDetailFinTechData?,
    open val message: String?,
    open val transactionDate: String?,
    open val isHaveReward: Boolean,
    open val rewardName: String?,
    open val isGarviRia: Boolean,
    open val product: ProductDetailData,
    open val productItem: ProductItemData,
    open val payment: PaymentData,
): Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentName)
        out.writeDouble(totalPrice)
        out.writeString(phoneNumber)
        out.writeString(transactionCode)
        out.writeString(pgpToken)
        // Written as the enum constant name and read back with valueOf rather than fromString, so
        // a SUCCESS status survives the round trip.
        out.writeString(status.name)
        // Copied into a local because fintechData is open, and an open property cannot be
        // smart-cast after a null check.
        val fintechData = this.fintechData
        // A 0 or 1 marker tells the reader whether fintech fields follow.
        if(fintechData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fintechData.writeToParcel(out, flags)
        }
        out.writeString(message)
        out.writeString(transactionDate)
        out.writeInt(if(isHaveReward) 1 else 0)
        out.writeString(rewardName)
        out.writeInt(if(isGarviRia) 1 else 0)
        product.writeToParcel(out, flags)
        // Unlike its neighbours, productItem goes through writeParcelable, which also records its
        // class so that readParcelable can rebuild it. Product and payment are written without
        // that header and are read with their own creators.
        out.writeParcelable(productItem, flags)
        payment.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<TransactionDetailData> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailData {
            // Arguments are read in write order. Each readString()!! throws NullPointerException
            // if null was written for that field.
            return TransactionDetailData(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                TransactionStatusType.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0)  null else TransactionDetailFinTechData.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                ProductDetailData.createFromParcel(parcel),
                parcel.readParcelable(TransactionDetailData::class.java.classLoader)!!,
                parcelableCreator<PaymentData>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<TransactionDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
