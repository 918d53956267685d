/*
 * Paged video collection request that adds an optional include parameter to the parent's map and
 * an optional Accept-Language header to its headers.
 */
package id.co.obrolia.domain.model.request.video

import id.co.obrolia.domain.model.request.collection.CollectionRequest

open class VideoCollectionFetchingRequest(
    override val limit: Long = 0,
    override val page: Long = 0,
    override var accessToken: String? = null,
    val include: String? = null,
    var language: String? = null
) : CollectionRequest(limit, page, accessToken) {
    /**
     * A null or empty include is skipped, leaving the parent's entries unchanged.
     */
    override fun toMap(): Map<String, Any> = super.toMap().toMutableMap().also {
        if (include.isNullOrEmpty().not()) it["include"] = include!!
    }

    override val headers: Map<String, Any> get() = super.headers.toMutableMap().also {
        // A null or empty language adds no header.
        if (language.isNullOrEmpty().not()) it["Accept-Language"] = language!!
    }
}
