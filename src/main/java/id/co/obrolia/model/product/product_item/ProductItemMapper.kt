/*
 * Default mapping methods that turn product, telco, inquiry and settlement responses into
 * ProductItem objects, inherited by implementers such as ProductItem. Telco items nest: mapTelco
 * maps each nextLevel entry back through mapTelcoItems, so the result is as deep as the response.
 */
package id.co.obrolia.model.product.product_item

import id.co.obrolia.data.remote.response.product.ProductItemResponse
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse
import id.co.obrolia.model.product.product_payment_method.ProductPaymentMethodListMapper

interface ProductItemMapper {

    fun mapProductItem(item: ProductItemResponse.ProductItem?) : ProductItem? {
        if( item == null)
            return null
        return ProductItem().apply {
            itemId = item.id
            name = item.name
            price = item.price.toString()
            image = item.image
        }
    }

    /**
     * Unlike mapProductItem, price is assigned as given rather than through toString(), and
     * payment methods and child items are mapped as well.
     */
    fun mapTelco(telco: ProductTelcoResponse.ProductTelco?) : ProductItem? {
        if( telco == null)
            return null
        return ProductItem().apply {
            itemId = telco.id
            name = telco.name

            price = telco.price
            image = telco.image
            bid = telco.bid
            description = telco.description
            isPersonalizeOffer = telco.isPersonalizedOffer

            // parent item have payment method
            paymentMethod = ProductPaymentMethodListMapper().mapFromPaymentMethodList(
                telco.paymentChannel
            )

            // get payment method for each nextLevel item
            nextLevelItems = mapTelcoItems(telco.nextLevel)
            gameName = telco.gameName
        }
    }

    /**
     * Always returns an item: a null input yields one with a null id and name.
     */
    fun mapInquiryItem(item: TransactionInquiryResponse.Item?): ProductItem =
        ProductItem().apply {
            itemId = item?.id
            name = item?.name
        }

    fun mapSettlementItem(item: TransactionSettlementResponse.Item?): ProductItem =
        ProductItem().apply {
            itemId = item?.id
            name = item?.name
        }

    /**
     * Null or empty input gives null rather than an empty list. Promo entries are dropped, so a
     * list of three items with one promo maps to two.
     */
    fun mapProductItems(dataList: List<ProductItemResponse.ProductItem>?) : List<ProductItem?>? {
        if (dataList.isNullOrEmpty())
            return null
        return dataList.asSequence()
            .filterNot { it.isPromo }
            .map { value -> mapProductItem(value) }
            .toList()
    }

    /**
     * Follows the same null-for-empty rule as mapProductItems, but does no promo filtering.
     */
    fun mapTelcoItems(dataList: List<ProductTelcoResponse.ProductTelco>?) : List<ProductItem?>? {
        if (dataList.isNullOrEmpty())
            return null
        return dataList.asSequence()
            .map { value -> mapTelco(value) }
            .toList()
    }
}
