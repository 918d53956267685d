/*
 * Wraps a flash sale list with the loading, error message and exception state required by
 * BaseDataModel, so one object reports both result and status.
 */
package id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale

import id.co.obrolia.model.BaseDataModel

data class ProductItemFlashSaleList (
        override var errorMessage: String? = null,
        override var exception: Throwable? = null,
        override var isLoading: Boolean = false,
        var productItemFlashSales: List<ProductItemFlashSale>? = null
) : BaseDataModel
