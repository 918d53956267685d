/*
 * Identifies a bookmark target by slug and content id, both mutable and nullable.
 */
package id.co.obrolia.data.remote.request.bookmark

open class BookmarkRequest(
    var slug: String? = null,
    var contentId: String? = null
)
