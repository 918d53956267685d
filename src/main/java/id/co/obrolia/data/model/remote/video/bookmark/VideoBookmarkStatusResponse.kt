/*
 * Holds the Gson-parsed bookmark status as a nullable Long and reports it as a Boolean that is
 * true only for 1.
 */
package id.co.obrolia.data.model.remote.video.bookmark

import com.google.gson.annotations.SerializedName

data class VideoBookmarkStatusResponse(

        @SerializedName("isBookmarked")
        private val isBookmarked: Long? = null
) : VideoBookmarkStatusResponseMapper {

    /**
     * Get data isBookmarked
     *
     * @return Boolean
     */
    fun isBookmarked() : Boolean {
        return isBookmarked != null && isBookmarked == 1L
    }

}
