/*
 * Holds one video entry decoded by Gson from a bookmark response, with each JSON key mapped onto
 * the property of the same name, except video_type, which lands in videoType.
 */
package id.co.obrolia.data.remote.response.bookmark.video_v3

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.remote.video.Tag

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor that Gson can
 * call, and any key missing from the JSON leaves its property null; callers must null-check every
 * field. The list properties allow null elements, so a null entry inside tags, game, genre or
 * platform is kept rather than dropped. rating is typed Any?, so Gson picks the runtime type from
 * the JSON value: a number becomes Double, a string becomes String and an object becomes a map.
 * Counters such as like and share are Int, while view is String.
 */
data class VideoBookmarkResponse(

    @field:SerializedName("isBookmarked")
    val isBookmarked: Int? = null,

    @field:SerializedName("view")
    val view: String? = null,

    @field:SerializedName("share")
    val share: Int? = null,

    @field:SerializedName("like")
    val like: Int? = null,

    @field:SerializedName("dislike")
    val dislike: Int? = null,

    @field:SerializedName("isLiked")
    val isLiked: Int? = null,

    @field:SerializedName("isDisliked")
    val isDisliked: Int? = null,

    @field:SerializedName("location")
    val location: String? = null,

    @field:SerializedName("videoId")
    val videoId: Int? = null,

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("categoryId")
    val categoryId: Int? = null,

    @field:SerializedName("videoUrl")
    val videoUrl: String? = null,

    @field:SerializedName("source")
    val source: String? = null,

    @field:SerializedName("author")
    val author: Author? = null,

    @field:SerializedName("video_type")
    val videoType: String? = null,

    @field:SerializedName("tags")
    val tags: List<Tag?>? = null,

    @field:SerializedName("createdDate")
    val createdDate: CreatedDate? = null,

    @field:SerializedName("createdBy")
    val createdBy: CreatedBy? = null,

    @field:SerializedName("publishedDate")
    val publishedDate: String? = null,

    @field:SerializedName("highlight")
    val highlight: Int? = null,

    @field:SerializedName("isInfluencer")
    val isInfluencer: Int? = null,

    @field:SerializedName("game")
    val game: List<Game?>? = null,

    @field:SerializedName("genre")
    val genre: List<GenreX?>? = null,

    @field:SerializedName("platform")
    val platform: List<PlatformX?>? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("isLiveChat")
    val isLiveChat: Int? = null,

    @field:SerializedName("isInfluencerHighlight")
    val isInfluencerHighlight: Int? = null,

    @field:SerializedName("countComment")
    val countComment: Int? = null,

    @field:SerializedName("rating")
    val rating: Any? = null,

    @field:SerializedName("eventStartDate")
    val eventStartDate: String? = null,

    @field:SerializedName("eventEndDate")
    val eventEndDate: String? = null,

    @field:SerializedName("detail")
    val detail: Detail? = null,

    @field:SerializedName("category")
    val category: Category? = null
)
