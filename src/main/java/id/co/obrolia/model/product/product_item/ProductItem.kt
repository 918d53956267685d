/*
 * Holds one purchasable product item. Because it implements ProductItemMapper, it also serves as a
 * receiver for those mapping methods, which is why callers invoke them on a new ProductItem().
 */
package id.co.obrolia.model.product.product_item

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.model.product.product_payment_method.ProductPaymentMethod
import java.io.Serializable

open class ProductItem(

    var itemId: String? = null,
    var name: String? = null,
    var isActive: Boolean? = false,
    var bid: String? = null,
    var description: String? = null,
    var gameName: String? = null,
    var image: String? = null,
    var imageBanner: String? = null,
    var paymentMethod: List<ProductPaymentMethod>? = null,
    var price: String? = null,
    var isPersonalizeOffer: Boolean = false,
    var nextLevelItems: List<ProductItem?>? = null
) : Parcelable, ProductItemMapper, Serializable {

    /**
     * These are not constructor parameters, so mapping and parcelling leave them at 100 and false
     * unless they are set afterwards.
     */
    var viewType = 100
    var isSelected: Boolean? = false


    /**
     * Reads back the single int that writeToParcel writes; all properties keep their constructor
     * defaults.
     */
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductItem> {
        override fun createFromParcel(parcel: Parcel): ProductItem {
            return ProductItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductItem?> {
            return arrayOfNulls(size)
        }
    }
}
