/*
 * Flattens an article search request into a fresh query-parameter map, adding only the fields that
 * carry a value. Strings are added only when non-null and non-empty, and numbers only when
 * non-zero. The sort type expands into a sortFields and sortBy pair. Values are typed Any? so that
 * strings and ints can share one map.
 */
@file:JvmName("ArticleSearchRequestKt")

package id.co.obrolia.data.remote.request.article.search

import id.co.obrolia.constants.SortType

fun toQueryMap(articleSearchRequest: ArticleSearchRequest): HashMap<String, Any?> {
    val map = hashMapOf<String, Any?>()
    // A non-empty keyword searches by title: queryString names the field and value carries the
    // text, so keyword "chess" gives queryString=title and value=chess.
    articleSearchRequest.keyword?.apply {
        if (isNotEmpty()) {
            map["queryString"] = "title"
            map["value"] = articleSearchRequest.keyword
        }
    }
    // Zero counts as unset, so a request with default paging sends neither limit nor page.
    if (articleSearchRequest.limit != 0) {
        map["limit"] = articleSearchRequest.limit
    }
    if (articleSearchRequest.page != 0) {
        map["page"] = articleSearchRequest.page
    }

    articleSearchRequest.categoryId?.apply {
        if (isNotEmpty()) {
            map["category"] = articleSearchRequest.categoryId
        }
    }
    articleSearchRequest.gameId?.apply {
        if (isNotEmpty()) {
            map["game"] = articleSearchRequest.gameId
        }
    }
    articleSearchRequest.genreId?.apply {
        if (isNotEmpty()) {
            map["genre"] = articleSearchRequest.genreId
        }
    }
    articleSearchRequest.sortType?.apply {
        when (this) {
            SortType.NEWEST -> {
                map["sortFields"] = "publishedDate"
                map["sortBy"] = "desc"
            }
            SortType.OLDEST -> {
                map["sortFields"] = "publishedDate"
                map["sortBy"] = "asc"
            }
            SortType.POPULARITY -> {
                map["sortFields"] = "popularity"
                map["sortBy"] = "desc"
            }
            SortType.A_Z -> {
                map["sortFields"] = "name"
                map["sortBy"] = "asc"
            }
            SortType.Z_A -> {
                map["sortFields"] = "name"
                map["sortBy"] = "desc"
            }
            else -> {
                map["sortFields"] = "publishedDate"
                map["sortBy"] = "desc"
            }
        }
    }
    return map
}
