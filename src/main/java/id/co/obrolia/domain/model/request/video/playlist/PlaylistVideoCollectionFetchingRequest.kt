/*
 * A paged collection request keyed by playlist slug, where limit and page default to 0 and
 * override the base class's values.
 */
package id.co.obrolia.domain.model.request.video.playlist

import id.co.obrolia.domain.model.request.video.VideoCollectionFetchingRequest

class PlaylistVideoCollectionFetchingRequest(

        override var accessToken: String? = null,

        override var limit: Long = 0,
        override var page: Long = 0,

        val slug: String

) : VideoCollectionFetchingRequest()
