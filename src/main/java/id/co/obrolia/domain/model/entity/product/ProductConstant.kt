/*
 * Holds a single product slug kept as a compile-time constant.
 */
package id.co.obrolia.domain.model.entity.product

object ProductConstant {
    const val DG_RINGS_SLUG = "dg-rings"
}
