/*
 * A promo item that also carries a sale window and stock counts. The start date, end date and
 * quota are plain nullable fields. The available count and the inherited isActive flag are
 * rewritten when ProductItemFlashSaleQuotaApply is invoked with a quota whose itemId matches.
 */
package id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.model.product.product_item.product_item_promo.ProductItemPromo
import java.util.Date

class ProductItemFlashSale : ProductItemPromo(), Parcelable {
    var startDate: Date? = null
    var endDate: Date? = null
    var quota: Int? = null
    /**
     * Nullable, so an unknown count stays distinct from zero.
     */
    var available: Int? = null
    var isQuotaAvailable: Boolean = false


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ProductItemFlashSale> {
        override fun createFromParcel(parcel: Parcel): ProductItemFlashSale {
            parcel.readInt()
            return ProductItemFlashSale()
        }

        override fun newArray(size: Int): Array<ProductItemFlashSale?> {
            return arrayOfNulls(size)
        }
    }
}
