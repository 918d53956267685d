/*
 * Body holding the integer ids sent in a bulk item fetch.
 */
package id.co.obrolia.domain.model.request.product.flash_sale

class ProductItemBulkCollectionFetchingBodyRequest(private val id: List<Int> = listOf())
