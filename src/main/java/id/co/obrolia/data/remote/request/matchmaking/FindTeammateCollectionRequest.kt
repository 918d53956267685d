package id.co.obrolia.data.remote.request.matchmaking

import id.co.obrolia.data.remote.request.base.CollectionRequest

/**
 * gameId defaults to null and can be reassigned after construction.
 */
open class FindTeammateCollectionRequest constructor(
                                     var gameId: String? = null
) : CollectionRequest()
