/*
 * Groups a product's items into flash sale, for-you, normal promo and regular lists, and carries
 * the loading, error and exception state that BaseDataModel requires. Because it implements
 * ProductItemsMapper, an instance can map telco and item responses into new ProductItems.
 */
package id.co.obrolia.model.product.product_item

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.model.BaseDataModel
import id.co.obrolia.model.product.product_item.product_item_promo.ProductItemPromo
import id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale.ProductItemFlashSale

class ProductItems(

    var productItemFlashSale: List<ProductItemFlashSale>? = null,
    var productItemForYou: List<ProductItemPromo>? = null,
    var productItemNormalPromo : List<ProductItemPromo>? = null,
    var productItemRegular: List<ProductItem?>? = null,

    override var isLoading: Boolean = false,
    override var errorMessage: String? = null,
    override var exception: Throwable? = null
) : Parcelable, ProductItemsMapper, BaseDataModel {

    /**
     * Consumes the one int written by writeToParcel; the lists and state come back with their
     * defaults of null and false.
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

    companion object CREATOR : Parcelable.Creator<ProductItems> {
        override fun createFromParcel(parcel: Parcel): ProductItems {
            return ProductItems(parcel)
        }

        override fun newArray(size: Int): Array<ProductItems?> {
            return arrayOfNulls(size)
        }
    }
}
