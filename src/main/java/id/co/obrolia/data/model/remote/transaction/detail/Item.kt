/*
 * Gson model for a product item, whose toProductItemData maps it to the domain ProductItemData.
 */
package id.co.obrolia.data.model.remote.transaction.detail

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.product.item.ProductItemData

data class Item(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("promotion")
    val promotion: Any? = null,
    @SerializedName("codeItemDTU")
    val codeItemDTU: String? = null,
    @SerializedName("isPromo")
    val isPromo: Any? = null,
    @SerializedName("promoType")
    val promoType: Any? = null,
    @SerializedName("isActive")
    val isActive: Int? = null,
    @SerializedName("isForYou")
    val isForYou: Int? = null,
    @SerializedName("product_ref_denom")
    val productRefDenom: String? = null
) : ItemMapper {
    /**
     * A null id becomes the string "null" rather than an error. A null name throws
     * NullPointerException, and a non-numeric price throws NumberFormatException. A null price
     * gives 0.0. Both price fields get the same value, so "15000" sets originalPrice and
     * discountPrice to 15000.0.
     */
    fun toProductItemData(): ProductItemData {
        return ProductItemData(
            id = id.toString(),
            name = name!!,
            icon = image,
            originalPrice = price?.toDouble() ?: 0.0,
            discountPrice = price?.toDouble() ?: 0.0
        )
    }
}
