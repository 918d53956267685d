/*
 * Parcelable pair of nullable strings, id and en; @Parcelize generates the parceling code.
 */
package id.co.obrolia.data.remote.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IdEnResponse(
    val id: String? = null,
    val en: String? = null
) : Parcelable
