/*
 * Lists the product type keys as enum constants, each with its lowercase string form.
 */
package id.co.obrolia.domain.model.entity.product

enum class ProductTypeData(val type: String) {
    ALL("all"),
    NON_TELCO("non-telco"),
    TELCO("telco"),
    OTHER("other"),
    MERCHANDISE("merch"),
    DG_DIAMOND("dg-diamond");

    companion object
}
