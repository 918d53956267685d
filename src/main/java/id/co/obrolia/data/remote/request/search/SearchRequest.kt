package id.co.obrolia.data.remote.request.search

/**
 * Open search request base whose six nullable fields all default to null; queryString stays
 * private.
 */
open class SearchRequest(
    private  val queryString: String? = null,
    var keyword: String? = null,
    var limit: Int? = null,
    var page: Int? = null,
    val sortFields: String? = null,
    val sortBy: String? = null
)
