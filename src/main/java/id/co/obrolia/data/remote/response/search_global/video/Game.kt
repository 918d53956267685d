/*
 * Parcelable game entry of a video result, nesting its genre and platform.
 */
package id.co.obrolia.data.remote.response.search_global.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Game(

	val id: String,

	val name: String,

	val genre: Genre,

	val platform: Platform
):Parcelable
