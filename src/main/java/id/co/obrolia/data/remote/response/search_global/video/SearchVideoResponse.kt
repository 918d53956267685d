/*
 * Parcelable model of one video search result, nesting author, games, genres, platforms, detail
 * and category so it can be passed between Android components.
 */
package id.co.obrolia.data.remote.response.search_global.video

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only videoType names its JSON key explicitly, video_type; locale is the one nullable,
 * reassignable field.
 */
@Parcelize
data class SearchVideoResponse(
	var locale: String?,

	val videoId: Int,

	val image: String,

	val categoryId: Int,

	val videoUrl: String,

	val source: String,

	val author: Author,

	@SerializedName("video_type")
	val videoType: String,

	val publishedDate: String,

	val highlight: Int,

	val isInfluencer: Int,

	val game: List<Game>,

	val genre: List<Genre>,

	val platform: List<Platform>,

	val status: String,

	val isLiveChat: Int,

	val isInfluencerHighlight: Int,

	val countComment: Int,

	val eventStartDate: String,

	val eventEndDate: String,

	val detail: Detail,

	val category: Category
):Parcelable
