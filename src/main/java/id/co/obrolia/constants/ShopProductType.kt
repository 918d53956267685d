/*
 * Shop product groups with their strings, so MERCHANDISE holds "merch" and ALL holds "all".
 */
package id.co.obrolia.constants

enum class ShopProductType(val string: String) {
    ALL("all"),
    NON_TELCO("non-telco"),
    TELCO("telco"),
    OTHER("other"),
    MERCHANDISE("merch")
}
