/*
 * Turns the Gson-parsed reply to a bookmark submit into domain data: the bookmark flag plus the
 * video's updated counters and like and dislike state. Missing numbers become zero and missing
 * flags become false, so callers of toVideoBookmarkData need no null checks.
 */
package id.co.obrolia.data.model.remote.video.bookmark.submit

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.video.bookmark.VideoBookmarkData
import id.co.obrolia.domain.model.entity.video.info.VideoInfoData

data class VideoBookmarkSubmitResponse(

        @SerializedName("isBookmarked")
        private val isBookmarked: Int? = null,

        @SerializedName("view")
        private val view: String? = null,

        @SerializedName("share")
        private val share: Long? = null,

        @SerializedName("like")
        private val like: Long? = null,

        @SerializedName("dislike")
        private val dislike: Long? = null,

        @SerializedName("isLiked")
        private val isLiked: Int? = null,

        @SerializedName("isDisliked")
        private val isDisliked: Int? = null

) : VideoBookmarkSubmitResponseMapper {

    /**
     * Mapping to model
     * @return VideoBookmarkData
     */
    fun toVideoBookmarkData(): VideoBookmarkData {
        // Only the value 1 counts as bookmarked; null, 0 or any other number gives false.
        val isBook = isBookmarked != null && isBookmarked == 1
        // The view count arrives as a string, so a non-numeric value such as "12k" makes toLong
        // throw NumberFormatException, while null is read as "0".
        val infoData = VideoInfoData(
                viewCount = (view ?: "0").toLong(),
                shareCount = share ?: 0L,
                likeCount = like ?: 0L,
                dislikeCount = dislike ?: 0L,
                isLiked = isLiked != null && isLiked == 1,
                isDisliked = isDisliked != null && isDisliked == 1
        )

        return VideoBookmarkData(
                isBookmarked = isBook,
                info = infoData
        )
    }

}
