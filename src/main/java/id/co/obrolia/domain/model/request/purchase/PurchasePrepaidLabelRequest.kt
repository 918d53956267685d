package id.co.obrolia.domain.model.request.purchase

/**
 * Plain holder for the brand; no token or headers are attached.
 */
class PurchasePrepaidLabelRequest(
    val brand: String
)
