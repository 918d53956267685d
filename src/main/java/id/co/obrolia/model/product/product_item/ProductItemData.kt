/*
 * Plain holder for one item with its price, original price, quota and availability counts.
 */
package id.co.obrolia.model.product.product_item

class ProductItemData(
    var itemId: String? = null,
    var image: String? = null,
    var name: String? = null,
    var originalPrice: String? = null,
    var price: String? = null,
    var quota: Int = 0,
    var available: Int = 0
) : ProductItemDataMapper
