/*
 * Paged comment listing scoped to one content id, which defaults to an empty string.
 */
package id.co.obrolia.data.remote.request.comment

import id.co.obrolia.data.remote.request.base.CollectionRequest

open class CommentCollectionRequest(
    var contentId: String = ""
) : CollectionRequest()
