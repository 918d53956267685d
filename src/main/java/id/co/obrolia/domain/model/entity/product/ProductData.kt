/*
 * Describes a product by id, slug, name, images, maintenance flag and type, and makes it
 * Parcelable. Every constructor property is open, so ProductDetailData can override them and
 * supply its own parcel layout. Here, writeToParcel and CREATOR must list the seven constructor
 * values in the same order.
 */
package id.co.obrolia.domain.model.entity.product

import android.os.Parcel
import android.os.Parcelable

open class ProductData(
    open val id: String,
    open val slug: String,
    open val name: String,
    open val bannerImage: String? = null,
    open val logoImage: String? = null,
    open val isMaintenance: Boolean = false,
    open val productType: ProductType,
) : Parcelable {

    /**
     * These mutable fields are not written to the parcel, so a copy rebuilt by CREATOR has them
     * back at null or false.
     */
    var redirectUrl: String? = null
    var priceInitial: String? = null
    var brandName: String? = null
    var promoText: String? = null
    var hasItem: Boolean = false
    var hasPromo: Boolean = false
    var mustRedirect: Boolean = false

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(slug)
        out.writeString(name)
        out.writeString(bannerImage)
        out.writeString(logoImage)
        // The boolean is stored as an int: true becomes 1, and CREATOR maps any nonzero value back
        // to true.
        out.writeInt(if (isMaintenance) 1 else 0)
        out.writeString(productType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            // The images are nullable and read without !!, and productType comes back through
            // valueOf on its name.
            return ProductData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                ProductType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }
}
