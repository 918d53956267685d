package id.co.obrolia.data.remote.response.search_global.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The video's author, as the search result names it.
 */
@Parcelize
data class Author(
	val fullName: String?,
	val profilePicture: String?,
	val userName: String?
):Parcelable
