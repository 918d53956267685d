package id.co.obrolia.data.model.remote.video.view.submit

import com.google.gson.annotations.SerializedName

/**
 * Represents the response received after submitting a video view.
 *
 * This data class contains the success status of the video view submission.
 *
 * @property success whether the submission succeeded.
 */
data class VideoViewSubmitResponse(
    @SerializedName("success")
    val success: Boolean = false
)
