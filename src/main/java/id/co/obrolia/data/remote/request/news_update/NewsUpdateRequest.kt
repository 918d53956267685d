/*
 * Open base request holding a private slug and a public id, both nullable.
 */
package id.co.obrolia.data.remote.request.news_update

open class NewsUpdateRequest(
    private var slug: String? = null,
    var id: String? = null
)
