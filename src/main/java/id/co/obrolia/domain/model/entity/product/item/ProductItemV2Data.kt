/*
 * Product item with nested follow-up items and payment options, made Parcelable by hand. The
 * parent-class fields are written first, then bId, the size-prefixed item and payment lists, then
 * denom and description. The Creator reads in that same order, so any new field must be added to
 * both at the same position. Nested items are written with writeParcelable, so a nested promo item
 * comes back as its own subclass.
 */
package id.co.obrolia.domain.model.entity.product.item

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.payment.PaymentData

open class ProductItemV2Data(
    override val id: String,
    override val icon: String? = null,
    override val name: String,
    override val originalPrice: Double,
    override val discountPrice: Double,
    open val bId: String,
    open val itemsNext: List<ProductItemV2Data> = emptyList(),
    open val paymentList: List<PaymentData> = emptyList(),
    open val denom: String,
    open val description: String?,
): ProductItemData(id, name, icon, originalPrice, discountPrice) {

    /**
     * Field order here is the contract for Creator.createFromParcel below; for example, swapping
     * the two price writes would swap originalPrice and discountPrice on read without any error.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(icon)
        out.writeString(name)
        out.writeDouble(originalPrice)
        out.writeDouble(discountPrice)
        out.writeString(bId)
        out.writeInt(itemsNext.size)
        itemsNext.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(paymentList.size)
        paymentList.forEach {
            // Payments are written without a class name and are read back only through
            // parcelableCreator<PaymentData>().
            it.writeToParcel(out, flags)
        }
        out.writeString(denom)
        out.writeString(description)
    }

    /**
     * Its !! reads match the non-null constructor parameters id, name, bId and denom; a null in
     * any of those positions throws while unparcelling.
     */
    class Creator : Parcelable.Creator<ProductItemV2Data> {
        // Items are read as written; null entries are kept in the list.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ProductItemV2Data = ProductItemV2Data(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            MutableList(parcel.readInt()) {
                parcel.readParcelable<ProductItemV2Data>(ProductItemV2Data::class.java.classLoader)
            } as List<ProductItemV2Data>,
            MutableList(parcel.readInt()) {
                parcelableCreator<PaymentData>().createFromParcel(parcel)
            },
            parcel.readString()!!,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<ProductItemV2Data?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductItemV2Data> = Creator()
    }
}
