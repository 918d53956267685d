/*
 * Parcelable group of suggested search entries under a type tag.
 */
package id.co.obrolia.data.remote.response.search_global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchSuggestedListResponse(
    val type: String? = null,
    val documents: List<SearchSuggestedResponse>? = null
): Parcelable
