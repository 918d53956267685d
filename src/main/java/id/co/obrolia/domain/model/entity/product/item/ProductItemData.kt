/*
 * Describes an item with a base price and a discounted price, derives the price to charge, and
 * lets Android pass it through a Parcel. The parcel stores no field names, so writeToParcel and
 * the private Parcel constructor must keep the same field order.
 */
package id.co.obrolia.domain.model.entity.product.item

import android.os.Parcel
import android.os.Parcelable

open class ProductItemData(
        open val id: String,
        open val name: String,
        open val icon: String? = null,
        open val originalPrice: Double,
        open val discountPrice: Double
) : Parcelable {

    val hasDiscount: Boolean
        get() = discountPrice != originalPrice

    /**
     * Falls back to originalPrice unless a discount is both different and positive: 100 and 80
     * gives 80, 100 and 0 gives 100, and 100 and 100 gives 100.
     */
    val effectivePrice: Double
        get() {
            return if (hasDiscount) {
                if (discountPrice > 0.0) {
                    discountPrice
                } else originalPrice
            } else {
                originalPrice
            }
        }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductItemData> = object : Parcelable.Creator<ProductItemData> {
            override fun newArray(size: Int): Array<ProductItemData?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): ProductItemData {
                return ProductItemData(`in`)
            }
        }
    }

    /**
     * Reads in the order that writeToParcel writes. If id or name was written as null, the !!
     * throws a NullPointerException.
     */
    private constructor(`in`: Parcel) : this(
            id = `in`.readString()!!,
            name = `in`.readString()!!,
            icon = `in`.readString(),
            originalPrice = `in`.readDouble(),
            discountPrice = `in`.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(icon)
        out.writeDouble(originalPrice)
        out.writeDouble(discountPrice)
    }
}
