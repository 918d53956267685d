/*
 * Declares one paged request for a category's products, with optional query.
 */
package app.home.presenter2

interface ProductListFetcher {

    fun getProductList(
        category: String,
        query: String? = null,
        page: Int,
        limit: Int
    )
}
