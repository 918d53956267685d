/*
 * Parcelable platform with a numeric id and a name, nested in games and results.
 */
package id.co.obrolia.data.remote.response.search_global.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Platform(

	val id: Int,

	val name: String
):Parcelable
