package app.home.presenter2

/**
 * Uses the domain entity ProductData, not the model one, as its product type.
 */
data class ProductV2SelectedEvent(val product: id.co.obrolia.domain.model.entity.product.ProductData, val adapterPosition: Int)
