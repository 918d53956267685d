/*
 * Builds ProductItems from either a telco response or an item response, giving each of the flash
 * sale, for-you, normal promo and regular groups to its own mapper. Each mapper is created fresh
 * for every call and used only for its methods. The two entry points decide null differently:
 * mapFromResponse checks the raw response lists and the state arguments, while mapItem checks the
 * mapped lists and carries no state.
 */
package id.co.obrolia.model.product.product_item

import id.co.obrolia.data.remote.response.product.ProductItemResponse
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse
import id.co.obrolia.model.mapper.ResponseMapper
import id.co.obrolia.model.product.product_item.product_item_promo.ProductItemPromo
import id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale.ProductItemFlashSale
import id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale.ProductItemFlashSaleMapper

interface ProductItemsMapper : ResponseMapper<ProductItems?, ProductTelcoResponse?> {

    // response direct telco
    override fun mapFromResponse(
        response: ProductTelcoResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ProductItems? {
        // Returns null only when flashsale, forYou, alvaNo, promo and regular all lack items and there
        // is no loading, error or exception state.
        if (response?.flashsale.isNullOrEmpty() &&
            response?.forYou.isNullOrEmpty() &&
            response?.alvaNo.isNullOrEmpty() &&
            response?.promo.isNullOrEmpty() &&
            response?.regular.isNullOrEmpty() &&
            errorMessage == null &&
            exception == null &&
            loading == null)
            return null

        // Null entries are removed from the for-you and promo lists, while the regular list is
        // stored exactly as mapTelcoItems returns it.
        return ProductItems().apply {
            productItemFlashSale = ProductItemFlashSaleMapper().mapTelcoList(response?.flashsale)
            productItemForYou = ProductItemPromo().mapTelcoItems(response?.forYou)?.filterNotNull()
            productItemNormalPromo = ProductItemPromo().mapTelcoItems(response?.promo)?.filterNotNull()
            productItemRegular = ProductItem().mapTelcoItems(response?.regular)
            this.errorMessage = errorMessage
            this.exception = exception
            this.isLoading = loading ?: false
        }
    }

    // response get item
    fun mapItem(item: ProductItemResponse.Item?): ProductItems? {
        if (item == null)
            return null

        // All four groups read the same item.data list; of the mappers shown, only the regular one
        // filters, dropping promo entries.
        val mappedFlashSale: List<ProductItemFlashSale>? =
            ProductItemFlashSaleMapper().mapProductItemList(item.data)?.filterNotNull()
        val mappedPromo: List<ProductItemPromo>? =
            ProductItemPromo().fromForYouItemList(item.data)?.filterNotNull()
        val mappedNormalPromo: List<ProductItemPromo>? =
            ProductItemPromo().mapProductItems(item.data)?.filterNotNull()
        val mappedRegularItems: List<ProductItem?>? = ProductItem().mapProductItems(item.data)
        // Null is returned when every mapped group is null or empty; otherwise the result keeps
        // the default loading, error and exception state, since mapItem takes none.
        return if (
                mappedFlashSale.isNullOrEmpty() &&
                mappedPromo.isNullOrEmpty() &&
                mappedNormalPromo.isNullOrEmpty() &&
                mappedRegularItems.isNullOrEmpty()
        ) null
            else
            return ProductItems().apply {
                productItemFlashSale = mappedFlashSale
                productItemForYou = mappedPromo
                productItemNormalPromo = mappedNormalPromo
                productItemRegular = mappedRegularItems
            }
    }
}
