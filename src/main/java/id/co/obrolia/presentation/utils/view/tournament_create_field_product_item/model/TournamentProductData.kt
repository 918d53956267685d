/*
 * Holds one tournament product choice (a name, a product, a product item and a payment list) and
 * writes it to and from an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must
 * keep the same order: name, product, product item, then the payment block. A field added to one
 * must be added at the same place in the other.
 */
package id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData

/**
 * Every field is mutable and nullable. payments defaults to an empty list, not null, and the
 * parcel format keeps those two cases apart.
 */
class TournamentProductData(
    var name: String? = null,
    var product: ProductData? = null,
    var productItem: ProductItemData? = null,
    var payments: List<PaymentData>? = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Inside dest.run, the bare write calls go to dest. writeParcelable also records each object's
     * class, so the reader can rebuild product and productItem.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(name)
        writeParcelable(product, flags)
        writeParcelable(productItem, flags)
        // A 0/1 flag marks whether the payment list is present, followed by its size and items
        val paymentList = payments
        if (paymentList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(paymentList.size)
            for (payment in paymentList) {
                // Each payment goes straight through its own writeToParcel with no class name, so
                // the reader can rebuild it only as exactly PaymentData.
                payment.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TournamentProductData> {

        @Suppress("DEPRECATION")
        override fun createFromParcel(source: Parcel): TournamentProductData {
            val name = source.readString()
            // This readParcelable form is deprecated on newer API levels, and that is what the
            // suppression covers.
            val product = source.readParcelable<ProductData>(TournamentProductData::class.java.classLoader)
            val productItem = source.readParcelable<ProductItemData>(TournamentProductData::class.java.classLoader)
            // A flag of 0 restores null. The ints 1, 2 followed by two payment records give a
            // two-item list, and the ints 1, 0 give an empty list.
            val payments = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<PaymentData>(size)
                repeat(size) {
                    list.add(parcelableCreator<PaymentData>().createFromParcel(source))
                }
                list
            }
            return TournamentProductData(name, product, productItem, payments)
        }

        override fun newArray(size: Int): Array<TournamentProductData?> = arrayOfNulls(size)

    }
}
