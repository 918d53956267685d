/*
 * Parcelable group of article search results with a type tag and a locale that, as a var, can be
 * reassigned after construction.
 */
package id.co.obrolia.data.remote.response.search_global

import android.os.Parcelable
import id.co.obrolia.data.remote.response.search_global.article.SearchArticleResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchArticleListResponse(
    val type: String? = null,
    var locale: String? = null,
    val documents: List<SearchArticleResponse>? = null
): Parcelable
