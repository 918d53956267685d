/*
 * Promo variant of a product item that carries the same fields as its parent, but writes them to a
 * Parcel in its own order and rebuilds itself through its own Creator. writeToParcel and
 * Creator.createFromParcel must walk the fields in exactly the same sequence: id, icon, name, bId,
 * denom, discount price, original price, nested items, payments, description. Nested items go
 * through writeParcelable, so each one is rebuilt by the CREATOR of its own class. Payments are
 * written raw and read back by the Parcelize creator of PaymentData.
 */
package id.co.obrolia.domain.model.entity.product.item

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.payment.PaymentData

open class ProductItemPromoV2Data(
    override val id: String,
    override val icon: String?,
    override val name: String,
    override val bId: String,
    override val denom: String,
    override val discountPrice: Double,
    override val originalPrice: Double,
    override val itemsNext: List<ProductItemV2Data>,
    override val paymentList: List<PaymentData>,
    override val description: String?,
) : ProductItemV2Data(
    id = id,
    icon = icon,
    name = name,
    originalPrice = originalPrice,
    discountPrice = discountPrice,
    bId = bId,
    itemsNext = itemsNext,
    paymentList = paymentList,
    denom = denom,
    description = description
) {
    override fun describeContents(): Int = 0

    /**
     * This layout differs from the parent's, so a promo parcel can only be read by this Creator,
     * which writeParcelable picks from the class name it records.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(icon)
        out.writeString(name)
        out.writeString(bId)
        out.writeString(denom)
        out.writeDouble(discountPrice)
        out.writeDouble(originalPrice)
        // Each list is prefixed by its size so the reader knows how many entries follow.
        out.writeInt(itemsNext.size)
        itemsNext.forEach {
            out.writeParcelable(it, flags)
        }
        out.writeInt(paymentList.size)
        paymentList.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(description)
    }

    class Creator : Parcelable.Creator<ProductItemPromoV2Data> {
        // Items are read as written; null entries are kept in the list.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ProductItemPromoV2Data = ProductItemPromoV2Data(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            MutableList(parcel.readInt()) {
                parcel.readParcelable<ProductItemV2Data>(ProductItemPromoV2Data::class.java.classLoader)
            } as List<ProductItemV2Data>,
            MutableList(parcel.readInt()) {
                parcelableCreator<PaymentData>().createFromParcel(parcel)
            },
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<ProductItemPromoV2Data?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductItemPromoV2Data> = Creator()
    }
}
