/*
 * Extends CollectionRequest with an optional game id that defaults to null.
 */
package id.co.obrolia.data.remote.request.news_update

import id.co.obrolia.data.remote.request.base.CollectionRequest

class NewsUpdateCollectionRequest(
    var gameId: String? = null
) : CollectionRequest()
