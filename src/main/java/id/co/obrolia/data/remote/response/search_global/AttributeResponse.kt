/*
 * Parcelable pair of optional name and value strings, both null by default.
 */
package id.co.obrolia.data.remote.response.search_global

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AttributeResponse(
    val name: String? = null,
    val value: String? = null
): Parcelable
