/*
 * Carries a shown flag fixed at construction and a mutable, nullable label.
 */
package id.co.obrolia.domain.model.entity.purchase

class PurchasePrepaidLabelData(
    val isShown: Boolean = false
) {
    var label: String? = null
}
