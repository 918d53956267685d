/*
 * Mutable holder pairing an article id with type and isDeleted, all nullable Ints.
 */
package id.co.obrolia.data.remote.response.discover

data class DiscoverLikeArticleResponse(
    var articleId: Int? = null,
    var type: Int? = null,
    var isDeleted: Int? = null
)
