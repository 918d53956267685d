package id.co.obrolia.data.remote.response.search_global.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One locale's text: a detail entry carries slug and title, a category entry carries name.
 */
@Parcelize
data class DataX(
	val locale: String,
	val slug: String? = null,
	val title: String? = null,
	val name: String? = null
):Parcelable
