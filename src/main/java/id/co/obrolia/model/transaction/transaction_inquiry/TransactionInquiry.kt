/*
 * Carries the state of a transaction inquiry (identifiers, phone history, product, item and game
 * detail, plus the loading, error and exception fields from BaseDataModel) and lets it travel
 * through an Android Parcel. writeToParcel and the Parcel constructor must stay in step: every
 * field is written and read in the same order, and nested values use the same presence-flag or
 * length-prefix layout on both sides. Adding or reordering a property means changing both places,
 * or every later field is read from the wrong position.
 */
package id.co.obrolia.model.transaction.transaction_inquiry

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.model.BaseDataModel
import id.co.obrolia.model.product.product_detail.ProductDetail
import id.co.obrolia.model.product.product_item.ProductItem

data class TransactionInquiry(
    var id: String? = null,
    var uniquePriceId: String? = null,
    var gameId: String? = null,
    var zoneId: String? = null,
    var paymentId: String? = null,
    var transactionId: String? = null,
    var transactionCode: String? = null,
    var token: String? = null,
    var phoneNumberHistory: List<HistoryPhoneNumberData>? = null,
    var product: ProductDetail? = null,
    var item: ProductItem? = null,
    var gameDetail: GameDetail? = null,
    var phoneNumber: String? = null,
    override var errorMessage: String? = null,
    override var exception: Throwable? = null,
    override var isLoading: Boolean = false
) : BaseDataModel, Parcelable {

    companion object CREATOR : Parcelable.Creator<TransactionInquiry> {
        override fun createFromParcel(parcel: Parcel): TransactionInquiry = TransactionInquiry(parcel)

        override fun newArray(size: Int): Array<TransactionInquiry?> = arrayOfNulls(size)
    }

    // Nullable nested values are preceded by a presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Runs once per element after the flag and count are read; e.g. flag 1 and count 2
            // consume two HistoryPhoneNumberData records in sequence.
            HistoryPhoneNumberData.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else ProductDetail.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(TransactionInquiry::class.java.classLoader),
        if (parcel.readInt() == 0) null else GameDetail.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Throwable?,
        parcel.readInt() != 0
    )

    /**
     * Nullable nested objects get a 0 when absent, or a 1 followed by their own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uniquePriceId)
        parcel.writeString(gameId)
        parcel.writeString(zoneId)
        parcel.writeString(paymentId)
        parcel.writeString(transactionId)
        parcel.writeString(transactionCode)
        parcel.writeString(token)
        val history = phoneNumberHistory
        if (history == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many records to consume.
            parcel.writeInt(history.size)
            for (data in history) {
                data.writeToParcel(parcel, flags)
            }
        }
        val productDetail = product
        if (productDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productDetail.writeToParcel(parcel, flags)
        }
        // Unlike the flagged product and gameDetail, item uses writeParcelable, which records its
        // class; the constructor uses readParcelable to match.
        parcel.writeParcelable(item, flags)
        val detail = gameDetail
        if (detail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            detail.writeToParcel(parcel, flags)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(errorMessage)
        // The exception goes through Java serialization and is cast back to Throwable on read.
        parcel.writeSerializable(exception)
        parcel.writeInt(if (isLoading) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
