package id.co.obrolia.data.remote.request.matchmaking

import id.co.obrolia.data.remote.request.base.CollectionRequest

/**
 * keyword defaults to null and can be reassigned after construction.
 */
open class FindTeammateLocationCollectionRequest constructor(
                                             var keyword: String? = null
) : CollectionRequest()
