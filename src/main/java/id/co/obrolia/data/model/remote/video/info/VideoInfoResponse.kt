/*
 * Maps the Gson-parsed video info reply to the domain VideoInfoData: view, share, like, dislike
 * and comment counts plus the like, dislike and influencer flags. The 0L defaults apply only when
 * a field is left unset, and a JSON null can still leave a field null, so each field is
 * null-checked while mapping.
 */
package id.co.obrolia.data.model.remote.video.info

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.video.info.VideoInfoData

data class VideoInfoResponse(

        @SerializedName("view")
        private val view: String? = null,

        @SerializedName("share")
        private val share: Long? = 0L,

        @SerializedName("like")
        private val like: Long? = 0L,

        @SerializedName("dislike")
        private val dislike: Long? = 0L,

        @SerializedName("isLiked")
        private val isLiked: Int? = null,

        @SerializedName("isDisliked")
        private val isDisliked: Int? = null,

        @SerializedName("isInfluencer")
        private val isInfluencer: Int? = null,

        @SerializedName("countComment")
        private val countComment: Long? = 0L

) : VideoInfoResponseMapper {

    /**
     * Mapping to model
     * @return VideoInfoData
     */
    fun toVideoInfoData(): VideoInfoData {
        // Flags are true only when exactly 1; view is parsed with toLong, so "abc" throws
        // NumberFormatException while null becomes 0.
        return VideoInfoData(
                viewCount = (view ?: "0").toLong(),
                shareCount = share ?: 0L,
                likeCount = like ?: 0L,
                dislikeCount = dislike ?: 0L,
                commentCount = countComment ?: 0L,
                isLiked = isLiked != null && isLiked == 1,
                isDisliked = isDisliked != null && isDisliked == 1,
                isInfluencerContent = isInfluencer != null && isInfluencer == 1
        )
    }

}
