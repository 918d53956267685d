package id.co.obrolia.data.remote.response.bookmark.video_v3

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.remote.response.BaseMetaResponse

/**
 * A page of bookmarked videos with its paging meta; both are null when their keys are absent.
 */
data class VideoBookmarkCollectionResponse(
    @SerializedName("data")
    val data: List<VideoBookmarkResponse>? = null,
    @SerializedName("meta")
    val meta: BaseMetaResponse? = null
)
