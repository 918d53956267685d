/*
 * Extends TransactionDetailData with a transactionId and writes the whole object to a Parcel
 * again. writeToParcel repeats the parent's field sequence and appends transactionId last, and
 * this class's own CREATOR reads that same sequence plus the extra string. A parcel written by
 * this class must therefore be read by this class's creator, because the parent's creator would
 * stop before transactionId.
 */
package id.co.obrolia.domain.model.entity.transaction.detail

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType

/**
 * Each parent field is overridden and passed straight up, so the parent and the subclass report
 * the same values.
 */
class TransactionDetailV1Data(
    override val paymentName: String,
    override val totalPrice: Double,
    override val phoneNumber: String?,
    override val transactionCode: String,
    override val pgpToken: String?,
    override val status: TransactionStatusType,
    override val fintechData: TransactionDetailFinTechData?,
    override val message: String?,
    override val transactionDate: String?,
    override val isHaveReward: Boolean,
    override val rewardName: String?,
    override val isGarviRia: Boolean,
    override val product: ProductDetailData,
    override val productItem: ProductItemData,
    override val payment: PaymentData,
    val transactionId: String,
) : TransactionDetailData(
    paymentName,
    totalPrice,
    phoneNumber,
    transactionCode,
    pgpToken,
    status,
    fintechData,
    message,
    transactionDate,
    isHaveReward,
    rewardName,
    isGarviRia,
    product,
    productItem,
    payment
),
    Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentName)
        out.writeDouble(totalPrice)
        out.writeString(phoneNumber)
        out.writeString(transactionCode)
        out.writeString(pgpToken)
        out.writeString(status.name)
        // No local copy is needed here, unlike in the parent: this class is final, so the override
        // is smart-cast after the null check.
        if (fintechData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fintechData.writeToParcel(out, flags)
        }
        out.writeString(message)
        out.writeString(transactionDate)
        out.writeInt(if (isHaveReward) 1 else 0)
        out.writeString(rewardName)
        out.writeInt(if (isGarviRia) 1 else 0)
        product.writeToParcel(out, flags)
        out.writeParcelable(productItem, flags)
        payment.writeToParcel(out, flags)
        // Must stay last, after every parent field, to match where createFromParcel reads it.
        out.writeString(transactionId)
    }

    companion object CREATOR : Parcelable.Creator<TransactionDetailV1Data> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailV1Data {
            // Reads in the parent's order. productItem is loaded with this class's class loader,
            // and the final readString()!! throws NullPointerException if null was written for
            // transactionId.
            return TransactionDetailV1Data(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                TransactionStatusType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else TransactionDetailFinTechData.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                ProductDetailData.createFromParcel(parcel),
                parcel.readParcelable(TransactionDetailV1Data::class.java.classLoader)!!,
                parcelableCreator<PaymentData>().createFromParcel(parcel),
                parcel.readString()!!,
            )
        }

        /**
         * Creates an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<TransactionDetailV1Data?> {
            return arrayOfNulls(size)
        }
    }

}
