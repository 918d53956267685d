package id.co.obrolia.model.garviria

import android.os.Parcelable
import id.co.obrolia.constants.MediaType
import id.co.obrolia.data.remote.response.garviria.CloudGamingGameResponse
import id.co.obrolia.model.BaseDataModelV3
import id.co.obrolia.model.garviria.media.MediaData
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelable model of one cloud game. Only the constructor properties are parceled, so mediaList
 * survives a parcel round trip while _mediaList does not.
 */
@Parcelize
open class CloudGamingGameData(
        var gameId: String? = null,
        var title: String? = null,
        var coverUrl: String? = null,
        var coverPortraitUrl: String? = null,
        var players: Int? = 0,
        var isSubscribed: Boolean = false,
        var isFeatured: Boolean = false,
        var publishedDate: String? = null,
        var lastPlayed: String? = null,
        var rating: CloudGamingRatingData? = null,
        var genres: List<CloudGamingGenreData>? = null,
        var genre: String? = null,
        var publishers: List<CloudGamingPublisherData>? = null,
        var publisher: String? = null,
        var description: String? = null,
        var copyright: String? = null,
        var headerUrl: String? = null,
        var imagesUrl: List<String>? = null,
        var videoUrl: String? = null,
        var vendor: String? = null,
        var mediaList: List<MediaData>? = null,
        var viewType: Int = 100
): BaseDataModelV3(), CloudGamingGameDataMapper, Parcelable {

    /**
     * Scratch list used while mapping; after unparceling it is empty again.
     */
    @IgnoredOnParcel
    private var _mediaList = mutableListOf<MediaData>()

    override fun mapFromResponse(response: CloudGamingGameResponse?, isLoading: Boolean?, errorMessage: String?, exception: Throwable?): CloudGamingGameData? {
        response.run {
            // Returns null only when the response and all three state arguments are null. A
            // state-only call yields an object whose game fields are all null; isLoading becomes
            // false when not given.
            if (this != null || errorMessage != null || exception != null || isLoading != null) {
                return CloudGamingGameData().apply {
                    this.errorMessage = errorMessage
                    this.isLoading = isLoading ?: false
                    this.exception = exception
                    gameId = this@run?.id
                    title = this@run?.title
                    coverUrl = this@run?.coverUrl
                    coverPortraitUrl = this@run?.coverPortraitUrl
                    players = this@run?.players
                    isSubscribed = this@run?.isSubscribed == true
                    isFeatured = this@run?.isFeatured == true
                    publishedDate = this@run?.publishedDate
                    lastPlayed = this@run?.lastPlayed
                    // Falls back to ratingInfo when rating is null.
                    rating = CloudGamingRatingData().mapFromResponse(this@run?.rating ?: this@run?.ratingInfo)
                    genres = CloudGamingGenreData().mapListFromResponse(this@run?.genres)?.filterNotNull()
                    // For genre names "Action" and "RPG" this gives "Action, RPG". A null name is
                    // written as the text "null", and null genres leave genre null.
                    genre = genres?.joinToString(", ") { it.name.toString() }
                    publishers = CloudGamingPublisherData().mapListFromResponse(this@run?.publishers)?.filterNotNull()
                    publisher = publishers?.joinToString(", ") { it.name.toString() }
                    description = this@run?.description
                    copyright = this@run?.copyright
                    headerUrl = this@run?.headerUrl
                    imagesUrl = this@run?.imagesUrl
                    videoUrl = this@run?.videoUrl
                    vendor = this@run?.vendor
                    // Images come first in the order given; a null imagesUrl gives an empty list
                    // rather than null.
                    _mediaList = MediaData().mapFromResponses(this@run?.imagesUrl)?.toMutableList() ?: mutableListOf()
                    // The video goes to index 0, so two images plus a video give [video, image1,
                    // image2].
                    if (!this@run?.videoUrl.isNullOrEmpty()) _mediaList.add(0, MediaData().apply { url = this@run?.videoUrl; type = MediaType.VIDEO })
                    mediaList = _mediaList
                }
            } else return null
        }
    }

    /**
     * Maps each element on its own and keeps the order. A null list gives null.
     */
    fun mapFromResponse(listResponse: List<CloudGamingGameResponse>?): List<CloudGamingGameData?>? {
        return listResponse?.asSequence()?.map { mapFromResponse(it) }?.toList()
    }
}
