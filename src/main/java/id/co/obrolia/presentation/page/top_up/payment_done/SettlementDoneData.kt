/*
 * SettlementDoneData holds the fields of a finished top-up transaction and turns them into an
 * Android Parcel so it can be passed wherever a Parcelable is expected. writeToParcel writes every
 * field in declaration order, and CREATOR.createFromParcel reads them back in that same order
 * straight into the positional constructor. A Parcel stores no field names, so these two methods
 * together define one byte layout and must always change together. Nullable enums and the product
 * detail are preceded by an int flag that says whether a value follows, and booleans travel as
 * ints.
 */
package id.co.obrolia.presentation.page.top_up.payment_done

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.constants.TransactionStatus
import id.co.obrolia.model.product.product_detail.ProductDetail
import id.co.obrolia.model.product.product_item.ProductItem
import id.co.obrolia.model.transaction.transaction_done.TransactionDoneMapper

/**
 * Every property is a var with a default, so an empty instance can be built and filled later. The
 * parameter order here is also the order createFromParcel supplies its arguments, so adding or
 * moving a parameter shifts every later value unless both parcel methods are updated the same way.
 */
class SettlementDoneData(
    var transactionId: String? = null,
    var userName: String? = null,
    var invoiceNumber: String? = null,
    var orderNumber: String? = null,
    var totalPrice: Double = 0.0,
    var expiredAt: Long = 0L,
    var createdAt: Long = 0L,
    var paymentUrl: String? = null,
    var paymentMethod: PaymentMethod? = null,
    var paymentCode: String? = null,
    var paymentInstruction: String? = null,
    var status: TransactionStatus? = null,
    var accountNumber: String? = null,
    var bankName: String? = null,
    var receiptUrl: String? = null,
    var receiptCode: String? = null,
    var reference: String? = null,
    var description: String? = null,
    var isPaid: Boolean = false,
    var isVerified: Boolean = false,
    var isRefundable: Boolean = false,
    var isExpired: Boolean = false,
    var isConfirmed: Boolean = false,
    var paymentNote: String? = null,
    var bankCode: String? = null,
    var bankAccount: String? = null,
    var channel: String? = null,
    var voucherCode: String? = null,
    var productCode: String? = null,
    var productTitle: String? = null,
    var productSKU: String? = null,
    var isDiscounted: Boolean = false,
    var productItem: ProductItem? = null,
    var productDetail: ProductDetail? = null,
    var promoCode: String? = null,
    var quantity: Int = 0,
    var notes: String? = null
) : TransactionDoneMapper(), Parcelable {

    /**
     * Returns 0 because nothing written below is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Each write here pairs with the read at the same position in createFromParcel. If a write is
     * added, removed or reordered without the matching read, every later field is read from the
     * wrong bytes.
     */
    override fun writeToParcel(writeParcel: Parcel, flags: Int) {
        with (writeParcel) {
            writeString(transactionId)
            writeString(userName)
            writeString(invoiceNumber)
            writeString(orderNumber)
            writeDouble(totalPrice)
            writeLong(expiredAt)
            writeLong(createdAt)
            writeString(paymentUrl)

            // The enum is sent as its constant name behind a presence flag. For example, when
            // paymentMethod is null only the int 0 is written, and the reader sees 0 and returns
            // null without reading a string. Renaming a constant makes valueOf throw
            // IllegalArgumentException on a parcel that still holds the old name.
            if (paymentMethod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(paymentMethod!!.name)
            }

            writeString(paymentCode)
            writeString(paymentInstruction)

            // Uses the same flag-then-name layout as paymentMethod, and the reader decodes it the
            // same way.
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(status!!.name)
            }

            writeString(accountNumber)
            writeString(bankName)
            writeString(receiptUrl)
            writeString(receiptCode)
            writeString(reference)
            writeString(description)
            // Each boolean is written as 1 or 0. The reader treats any non-zero int as true.
            writeInt(
                when (isPaid) {
                    true -> 1
                    else -> 0
                }
            )
            writeInt(
                when (isVerified) {
                    true -> 1
                    else -> 0
                }
            )
            writeInt(
                when (isRefundable) {
                    true -> 1
                    else -> 0
                }
            )
            writeInt(
                when (isExpired) {
                    true -> 1
                    else -> 0
                }
            )
            writeInt(
                when (isConfirmed) {
                    true -> 1
                    else -> 0
                }
            )
            writeString(paymentNote)
            writeString(bankCode)
            writeString(bankAccount)
            writeString(channel)
            writeString(voucherCode)
            writeString(productCode)
            writeString(productTitle)
            writeString(productSKU)
            writeInt(
                when (isDiscounted) {
                    true -> 1
                    else -> 0
                }
            )
            // writeParcelable records the object's class along with its data, and it handles null
            // by itself. That is why this field needs no flag and is read back with readParcelable
            // and a class loader.
            writeParcelable(productItem, flags)

            // productDetail is written inline through its own writeToParcel behind a 0/1 flag, and
            // no class name is stored. The reader calls ProductDetail.CREATOR directly, so the
            // flag and the inline data must stay together.
            if (productDetail == null) {
                writeInt(0)
            } else {
                writeInt(1)
                productDetail?.writeToParcel(this, flags)
            }

            writeString(promoCode)
            writeInt(quantity)
            writeString(notes)
        }
    }

    companion object CREATOR : Parcelable.Creator<SettlementDoneData> {
        /**
         * Kotlin evaluates arguments from left to right, so each read here consumes the value
         * written at the same position in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SettlementDoneData {
            return SettlementDoneData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PaymentMethod.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TransactionStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable(SettlementDoneData::class.java.classLoader),
                if (parcel.readInt() == 0) null else ProductDetail.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * The returned array holds only nulls, and the caller fills it.
         */
        override fun newArray(size: Int): Array<SettlementDoneData?> {
            return arrayOfNulls(size)
        }
    }
}
