package id.co.obrolia.data.remote.response.search_global.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Genre(
	val id: Int,
	val name: String
):Parcelable
