/*
 * Sorts the decoded product list into four domain lists using the isPromo, isForYou and promoType
 * flags. Each method runs its own lazy filter over data, and a null data gives an empty list.
 */
package id.co.obrolia.data.model.remote.product.detail

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoForYouData

data class ProductDetailItemCollectionRemoteResponse(
    @SerializedName("data") val data : List<ProductDetailItemRemoteResponse>? = null
): ProductDetailItemCollectionRemoteResponseMapper{
    /**
     * Keeps items that are not promos and not for-you. The for-you check is a substring match, so
     * an isForYou of "10" also counts as for-you.
     */
    fun toProductItemList(): List<ProductItemData>{
        return data?.asSequence()?.filter {
            it.isPromo != 1 && !it.isForYou.orEmpty().contains("1")
        }?.map { it.toProductItemData() }?.toList() ?: emptyList()
    }
    /**
     * Keeps promo items that are neither for-you nor flash sale, for example isPromo 1 with
     * promoType "discount".
     */
    fun toProductItemPromoList(): List<ProductItemPromoData>{
        return data?.asSequence()?.filter {
            it.isPromo == 1 && !it.isForYou.orEmpty().contains("1") && !it.promoType.orEmpty().contains("flashsale")
        }?.map { it.toProductItemPromoData() }?.toList() ?: emptyList()
    }
    /**
     * Does not check isForYou. An item with isPromo 1, promoType "flashsale" and isForYou "1"
     * therefore lands in this list and in the for-you list.
     */
    fun toProductItemPromoFlashSaleList(): List<ProductItemPromoFlashSaleData>{
        return data?.asSequence()?.filter {
            it.isPromo == 1 && it.promoType.orEmpty().contains("flashsale")
        }?.map { it.toProductItemPromoFlashSaleData() }?.toList() ?: emptyList()
    }
    /**
     * Ignores isPromo and promoType, so any isForYou value that contains "1" qualifies.
     */
    fun toProductItemPromoForYouList(): List<ProductItemPromoForYouData>{
        return data?.asSequence()?.filter {
            it.isForYou.orEmpty().contains("1")
        }?.map { it.toProductItemPromoForYouData() }?.toList() ?: emptyList()
    }
}
