/*
 * A product item extended with promotion data: whether it belongs to the for-you group, whether a
 * promotion detail exists, and the promotion id and title. ProductItemPromoMapper fills these
 * fields from the promotion part of a response item, and each instance can map responses itself
 * because it implements that mapper.
 */
package id.co.obrolia.model.product.product_item.product_item_promo

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.model.product.product_item.ProductItem

open class ProductItemPromo : ProductItem(), ProductItemPromoMapper, Parcelable {
    var isForYou: Boolean = false
    var isHaveDetailPromo: Boolean = false
    var promoId: String? = null
    var title: String? = null

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductItemPromo> {
        override fun createFromParcel(parcel: Parcel): ProductItemPromo {
            parcel.readInt()
            return ProductItemPromo()
        }

        override fun newArray(size: Int): Array<ProductItemPromo?> {
            return arrayOfNulls(size)
        }
    }


}
