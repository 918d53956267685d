/*
 * Holds a promo item with start and end date strings and a quota, and makes it Parcelable with its
 * own field order. It writes name before id, unlike the base class, so a parcel from this class
 * must be read back through this CREATOR.
 */
package id.co.obrolia.domain.model.entity.product.item

import android.os.Parcel
import android.os.Parcelable

class ProductItemPromoFlashSaleData(
        override val name: String,
        override val id: String,
        override val icon: String? = null,
        override val originalPrice: Double,
        override val discountPrice: Double,
        val startDate: String,
        val endDate: String,
        val quota: Long
) : ProductItemPromoData(
        id = id,
        icon = icon,
        name = name,
        originalPrice = originalPrice,
        discountPrice = discountPrice
) {

    companion object CREATOR : Parcelable.Creator<ProductItemPromoFlashSaleData> {
        override fun createFromParcel(`in`: Parcel): ProductItemPromoFlashSaleData {
            return ProductItemPromoFlashSaleData(`in`)
        }

        override fun newArray(size: Int): Array<ProductItemPromoFlashSaleData?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * availableQuota and isActive are not written to the parcel, so a copy read back starts at 0
     * and true.
     */
    var availableQuota: Long = 0
    var isActive: Boolean = true
    /**
     * Mirrors writeToParcel field for field. If name, id or either date string was written as
     * null, the !! throws.
     */
    private constructor(`in`: Parcel) : this(
            name = `in`.readString()!!,
            id = `in`.readString()!!,
            icon = `in`.readString(),
            originalPrice = `in`.readDouble(),
            discountPrice = `in`.readDouble(),
            startDate = `in`.readString()!!,
            endDate = `in`.readString()!!,
            quota = `in`.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here, name, id, icon, the two prices, the two dates and then quota, is the order
     * the private constructor reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(id)
        out.writeString(icon)
        out.writeDouble(originalPrice)
        out.writeDouble(discountPrice)
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeLong(quota)
    }
}
