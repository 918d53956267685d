package productdetail2

/**
 * Posted when the product is under maintenance, with the product's id.
 */
data class ProductMaintenanceEvent(val productId: String?)
