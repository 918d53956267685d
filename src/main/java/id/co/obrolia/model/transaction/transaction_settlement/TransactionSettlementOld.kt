/*
 * Holds the request and the response data of a transaction inquiry in one object, which Android
 * can pass between components as a Parcelable. writeToParcel writes every field in a fixed order,
 * and the Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that
 * same order. Because of this, the two lists must always change together. The nullable
 * ProductDetail and GameDetail are each preceded by a 0/1 flag, so the reader knows whether to
 * call their own CREATOR.
 */
package id.co.obrolia.model.transaction.transaction_settlement

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.model.BaseDataModel
import id.co.obrolia.model.product.product_detail.ProductDetail
import id.co.obrolia.model.product.product_item.ProductItem
import id.co.obrolia.model.transaction.transaction_inquiry.GameDetail

data class TransactionSettlementOld(
    var id: String? = null,
    var transactionCode: String? = null,
    var transactionDate: String? = null,

    // Request Transaction Inquiry
    var inquiryId: String? = null,
    var product: ProductDetail? = null,
    var item: ProductItem? = null,
    var paymentName: String? = null,
    var price: String? = null,
    var totalPrice: String? = null,
    var gameId: String? = null,
    var zoneId: String? = null,
    var email: String? = null,
    var phone: String? = null,

    // Response Data Transaction Inquiry
    var gameDetail: GameDetail? = null,
    var status: String? = null,
    override var errorMessage: String? = null,
    override var exception: Throwable? = null,
    override var isLoading: Boolean = false
) : BaseDataModel, Parcelable {
    /**
     * Arguments are read positionally and must match the constructor's parameter order, which is
     * the order writeToParcel uses. If one read is missing or out of place, every later field is
     * read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ProductDetail.CREATOR.createFromParcel(parcel),
        parcel.readParcelable<ProductItem?>(TransactionSettlementOld::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GameDetail.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Throwable?,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(transactionCode)
        parcel.writeString(transactionDate)
        parcel.writeString(inquiryId)
        // Flag 0 means null, and the constructor skips ProductDetail.CREATOR for it. If the flag
        // were omitted, the reader would take the product's first value as the flag and fall out
        // of step.
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product!!.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class itself, so a null item needs no separate flag. It is
        // read back with this class's class loader.
        parcel.writeParcelable(item, flags)
        parcel.writeString(paymentName)
        parcel.writeString(price)
        parcel.writeString(totalPrice)
        parcel.writeString(gameId)
        parcel.writeString(zoneId)
        parcel.writeString(email)
        parcel.writeString(phone)
        if (gameDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gameDetail!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
        parcel.writeString(errorMessage)
        // A null exception is written as null and read back as null by readSerializable. Otherwise
        // the Throwable goes through Java serialization.
        parcel.writeSerializable(exception)
        // Stored as 1 or 0. The constructor treats any nonzero value as true.
        parcel.writeInt(if (isLoading) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which is the field Android looks up to rebuild the object
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TransactionSettlementOld> {
        override fun createFromParcel(parcel: Parcel): TransactionSettlementOld {
            return TransactionSettlementOld(parcel)
        }

        override fun newArray(size: Int): Array<TransactionSettlementOld?> {
            return arrayOfNulls(size)
        }
    }
}
