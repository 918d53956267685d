/*
 * Carries a list of flash-sale quotas together with the loading flag, error message and exception
 * of the request that produced it, as a BaseDataModel. Its properties are mutable so a mapper can
 * fill them after construction, and equality and hashing cover all four.
 */
package id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale

import id.co.obrolia.model.BaseDataModel

class ProductItemFlashSaleQuotaList(
    override var errorMessage: String? = null,
    override var exception: Throwable? = null,
    override var isLoading: Boolean = false,
    var flashSaleQuotas: List<ProductItemFlashSaleQuota>? = null
): BaseDataModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductItemFlashSaleQuotaList) return false

        if (errorMessage != other.errorMessage) return false
        // Throwable does not override equals, so two separately created exceptions count as
        // different even when they have the same message.
        if (exception != other.exception) return false
        if (isLoading != other.isLoading) return false
        if (flashSaleQuotas != other.flashSaleQuotas) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorMessage.hashCode()
        result = 31 * result + exception.hashCode()
        result = 31 * result + (if (isLoading) 1 else 0)
        result = 31 * result + flashSaleQuotas.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductItemFlashSaleQuotaList(errorMessage=$errorMessage, exception=$exception, isLoading=$isLoading, flashSaleQuotas=$flashSaleQuotas)"
    }


}
