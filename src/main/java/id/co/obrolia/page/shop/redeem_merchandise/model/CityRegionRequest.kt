/*
 * Paged search request; page and totalRowPerPage both default to 1.
 */
package id.co.obrolia.page.shop.redeem_merchandise.model

data class CityRegionRequest(
    val search: String? = null,
    val page: Int? = 1,
    val totalRowPerPage: Int? = 1
)
