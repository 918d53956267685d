/*
 * Parcelable group of tournament search results that reuses EsportTournamentResponse entries under
 * a type tag.
 */
package id.co.obrolia.data.remote.response.search_global

import android.os.Parcelable
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchTournamentListResponse(
    val type: String? = null,
    val documents: List<EsportTournamentResponse>? = null
): Parcelable
