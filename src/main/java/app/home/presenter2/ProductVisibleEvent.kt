package app.home.presenter2

import id.co.obrolia.model.product.ProductData

/**
 * An immutable value pairing a displayed product with its adapter position.
 */
data class ProductVisibleEvent(val product: ProductData, val adapterPosition: Int)
