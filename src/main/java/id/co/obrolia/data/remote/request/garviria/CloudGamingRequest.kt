package id.co.obrolia.data.remote.request.garviria

import id.co.obrolia.constants.SortType
import id.co.obrolia.data.remote.request.base.CollectionRequest

/**
 * vendor and publisherIds are fixed once constructed; the other filters can change later.
 */
open class CloudGamingRequest(
    val vendor: String = "gameqoo",
    var genreId: String? = null,
    var sort: SortType? = null,
    private val publisherIds: String? = null,
    var playerNumber: String? = null,
    var id: String? = null
) : CollectionRequest()
