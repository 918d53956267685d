package id.co.obrolia.data.remote.request.news_update.game_feed

import id.co.obrolia.data.remote.request.base.CollectionRequest

/**
 * status stays "published" unless the caller passes another value, including an explicit null.
 */
class NewsUpdateGameFeedCollectionRequest(
    private var gameId: String? = null,
    private var status: String? = "published"
) : CollectionRequest()
