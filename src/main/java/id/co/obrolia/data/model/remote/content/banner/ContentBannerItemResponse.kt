/*
 * Parses one banner entry from JSON and converts it into the VideoData domain object.
 */
package id.co.obrolia.data.model.remote.content.banner

import com.google.gson.annotations.SerializedName

import id.co.obrolia.constants.VideoSourceType
import id.co.obrolia.domain.model.entity.video.VideoData

data class ContentBannerItemResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("banner")
    val banner: String? = null,
    @SerializedName("viewer")
    val viewer: Long? = 0L,
    @SerializedName("videoUrl")
    val videoUrl: String? = null,
    @SerializedName("videoType")
    val videoType: String? = null,
    @SerializedName("videoId")
    val videoId: String? = null,
) : ContentBannerItemResponseMapper {

    /**
     * Throws NullPointerException if slug, videoId, title or videoUrl is null, while banner may
     * stay null and a null viewer becomes 0.
     */
    fun toVideoData() = VideoData(
        slug = slug!!,
        id = videoId!!,
        title = title!!,
        url = videoUrl!!,
        type = when (videoType?.lowercase()) {
            // The response value is lowercased before it is compared with each source string, and
            // a null or unmatched value gives UNKNOWN.
            VideoSourceType.MAXSTREAM.source -> VideoSourceType.MAXSTREAM
            VideoSourceType.YOUTUBE.source -> VideoSourceType.YOUTUBE
            else -> VideoSourceType.UNKNOWN
        },
        image = banner,
        viewCount = viewer ?: 0
    )

}
