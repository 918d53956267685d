/*
 * Extends SearchRequest with mutable, nullable game, genre and category filters and an optional
 * sort order, all defaulting to null; toQueryMap leaves null or empty filters out of the query
 * map.
 */
package id.co.obrolia.data.remote.request.article.search

import id.co.obrolia.constants.SortType
import id.co.obrolia.data.remote.request.search.SearchRequest

open class ArticleSearchRequest(
    var gameId: String? = null,
    var genreId: String? = null,
    var categoryId: String? = null,
    var sortType: SortType? = null
) : SearchRequest()
