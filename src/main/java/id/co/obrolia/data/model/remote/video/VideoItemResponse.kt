/*
 * Holds one video item as Gson deserializes it, with every field nullable and keyed by its JSON
 * name, and converts it to the domain VideoData. toVideoData reads slug, title and description
 * from the nested detail. It maps author and tags through their own converters and picks a
 * VideoSourceType from the type strings.
 */
package id.co.obrolia.data.model.remote.video

import com.google.gson.annotations.SerializedName
import id.co.obrolia.constants.VideoSourceType
import id.co.obrolia.domain.model.entity.video.VideoData

/**
 * Conversion needs detail, detail.slug and detail.title to be non-null, or the !! operators throw
 * a NullPointerException. A missing view count becomes 0L and missing tags become an empty list.
 */
data class VideoItemResponse(
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("imageHighlight") val imageHighlight: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("videoUrl") val videoUrl: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("author") val author: Author? = null,
    @SerializedName("video_type") val videoType: String? = null,
    @SerializedName("tags") val tags: List<Tag>? = null,
    @SerializedName("createdDate") val createdDate: CreatedDate? = null,
    @SerializedName("createdBy") val createdBy: CreatedBy? = null,
    @SerializedName("publishedDate") val publishedDate: String? = null,
    @SerializedName("highlight") val highlight: String? = null,
    @SerializedName("isInfluencer") val isInfluencer: Int? = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("isLiveChat") val isLiveChat: Int? = null,
    @SerializedName("isInfluencerHighlight") val isInfluencerHighlight: Int? = null,
    @SerializedName("countComment") val commentCount: Long? = 0,
    @SerializedName("elasticData") val elasticData: ElasticData? = null,
    @SerializedName("view") val viewCount: Long? = 0,
    @SerializedName("detail") val detail: Detail? = null,
    @SerializedName("category") val category: Category? = null
) : VideoItemResponseMapper {

    /**
     * The video type is resolved from video_type first and falls back to source
     * when video_type is not a known source.
     */
    fun toVideoData(): VideoData = VideoData(
        slug = detail?.slug!!,
        title = detail.title!!,
        id = videoId,
        viewCount = viewCount ?: 0L,
        type = when (this.videoType?.lowercase()) {
            // The type string is lowercased before comparison, so it matches only when its
            // lowercase form equals the enum's source value.
            VideoSourceType.MAXSTREAM.source -> VideoSourceType.MAXSTREAM
            VideoSourceType.YOUTUBE.source -> VideoSourceType.YOUTUBE
            else -> when (this.source?.lowercase()) {
                VideoSourceType.MAXSTREAM.source -> VideoSourceType.MAXSTREAM
                VideoSourceType.YOUTUBE.source -> VideoSourceType.YOUTUBE
                else -> VideoSourceType.UNKNOWN
            }
        },
        image = image,
        author = author?.toAuthorData(),
        description = detail.desc,
        url = videoUrl,
        tagCollection = tags?.map { it.toTagData() } ?: emptyList(),
        publishedDate = publishedDate
    )
}
