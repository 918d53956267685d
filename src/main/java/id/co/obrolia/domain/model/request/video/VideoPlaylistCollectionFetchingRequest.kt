/*
 * Paged playlist collection request passing limit, page and access token to the collection base,
 * with zero and null defaults.
 */
package id.co.obrolia.domain.model.request.video

import id.co.obrolia.domain.model.request.collection.CollectionRequest

class VideoPlaylistCollectionFetchingRequest(
    override val limit: Long = 0,
    override val page: Long = 0,
    override var accessToken: String? = null,
    private var token: String? = null
) : CollectionRequest(limit, page, accessToken)
