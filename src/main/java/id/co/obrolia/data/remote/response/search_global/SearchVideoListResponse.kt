/*
 * Parcelable group of video search results with a type tag and a locale that, as a var, can be
 * reassigned after construction.
 */
package id.co.obrolia.data.remote.response.search_global

import android.os.Parcelable
import id.co.obrolia.data.remote.response.search_global.video.SearchVideoResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchVideoListResponse(
    var locale: String? = null,
    val type: String? = null,
    val documents: List<SearchVideoResponse>? = null
): Parcelable
