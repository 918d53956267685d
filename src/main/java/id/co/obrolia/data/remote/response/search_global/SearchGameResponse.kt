/*
 * Parcelable game search result whose text fields default to null and whose follower count
 * defaults to zero.
 */
package id.co.obrolia.data.remote.response.search_global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchGameResponse(
    val id: String? = null,
    val name: String? = null,
    val logo: String? = null,
    val banner: String? = null,
    val slug: String? = null,
    val category: String? = null,
    val followers: Int = 0
): Parcelable
