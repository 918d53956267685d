/*
 * Adds a read-only slug, empty by default, to CollectionRequest's fields.
 */
package id.co.obrolia.data.remote.request.news_update.related

import id.co.obrolia.data.remote.request.base.CollectionRequest

open class NewsUpdateRelatedRequest(
    val slug: String = ""
) : CollectionRequest()
