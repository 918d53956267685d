/*
 * Gson mapping of a list of video items with a MetaResponse, which toVideoDataList flattens into
 * domain VideoData.
 */
package id.co.obrolia.data.model.remote.video

import com.google.gson.annotations.SerializedName

import id.co.obrolia.data.model.remote.meta.MetaResponse
import id.co.obrolia.domain.model.entity.video.VideoData

data class VideoCollectionResponse(
    @SerializedName("data") val data: List<VideoItemResponse>? = null,
    @SerializedName("meta") val meta: MetaResponse? = null
) : VideoCollectionResponseMapper {
    /**
     * Converts each item in order through toVideoData, and a null data list yields an empty list
     * rather than null.
     */
    fun toVideoDataList(): List<VideoData> = data?.map { videoItemResponse ->
        videoItemResponse.toVideoData()
    } ?: emptyList()
}
