/*
 * Holds paging values limit, page and offset, all defaulting to zero; only offset cannot be
 * changed after construction.
 */
package id.co.obrolia.data.remote.request.base

open class CollectionRequest(
    var limit: Int = 0,
    var page: Int = 0,
    val offset: Int = 0
)
