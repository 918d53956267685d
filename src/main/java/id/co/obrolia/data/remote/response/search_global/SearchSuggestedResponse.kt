/*
 * Parcelable suggested search entry carrying a type, item id, image and attribute list, with name
 * and slug held as IdEnResponse values.
 */
package id.co.obrolia.data.remote.response.search_global

import android.os.Parcelable
import id.co.obrolia.data.remote.response.IdEnResponse
import kotlinx.parcelize.Parcelize

@Parcelize
class SearchSuggestedResponse(
    val type: String? = null,
    val itemId: String? = null,
    val name: IdEnResponse? = null,
    val image: String? = null,
    val slug: IdEnResponse? = null,
    val attribute: List<AttributeResponse>? = null
): Parcelable
