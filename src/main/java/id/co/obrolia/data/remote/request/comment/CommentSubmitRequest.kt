/*
 * Comment submission payload whose contentId and value are mutable, while slug is private and
 * fixed at construction.
 */
package id.co.obrolia.data.remote.request.comment

open class CommentSubmitRequest(
    var contentId: String = "",
    private val slug: String = "",
    var value: String = ""
)
