package id.co.obrolia.data.remote.response.garviria

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * players defaults to 0 yet stays nullable, so null and 0 differ; isSubscribed and isFeatured are
 * never null and default to false.
 */
@Parcelize
data class CloudGamingGameResponse(
	val id: String? = null,
	val title: String? = null,
	val coverUrl: String? = null,
	val coverPortraitUrl: String? = null,
	val players: Int? = 0,
	val isSubscribed: Boolean = false,
	val isFeatured: Boolean = false,
	val publishedDate: String? = null,
	val lastPlayed: String? = null,
	val rating: CloudGamingRatingResponse? = null,
	val ratingInfo: CloudGamingRatingResponse? = null,
	val genres: List<CloudGamingGenreResponse>? = null,
	val publishers: List<CloudGamingPublisherResponse>? = null,
	val description: String? = null,
	val copyright: String? = null,
	val headerUrl: String? = null,
	val imagesUrl: List<String>? = null,
	val videoUrl: String? = null,
	val vendor: String? = null
) : Parcelable
