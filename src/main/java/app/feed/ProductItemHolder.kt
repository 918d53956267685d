/*
 * Holds one product item, set once at construction and read-only afterwards.
 */
package app.feed

import id.co.obrolia.model.product.product_item.ProductItem

class ProductItemHolder(productItem: ProductItem) {
    
    val productItem: ProductItem
    
    init {
        this.productItem = productItem
    }
    
}
