/*
 * Maps a DiscoverDislikeResponse into an UnLikeCommentData with like and dislike counts and status
 * fields. Any other input is passed straight to LikeCommentData's override.
 */
package id.co.obrolia.model.like.comment

import id.co.obrolia.data.remote.response.discover.DiscoverDislikeResponse
import id.co.obrolia.model.like.LikeData

class UnLikeCommentData : LikeCommentData(), UnLikeCommentDataMapper {

    override fun mapFromResponse(
        data: Any?,
        isLoading: Boolean?,
        errorMsg: String?,
        ex: Throwable?
    ): LikeData {
        return if (data is DiscoverDislikeResponse) {
            mapFromResponse(data, isLoading, errorMsg, ex)
        } else {
            // No convert step here. The result is whatever LikeCommentData's override returns, for
            // example a LikeCommentData when data is a DiscoverLikeResponse.
            super.mapFromResponse(data, isLoading, errorMsg, ex)
        }
    }

    fun mapFromResponse(
        data: DiscoverDislikeResponse?,
        isLoading: Boolean?,
        errorMsg: String?,
        ex: Throwable?
    ): UnLikeCommentData {
        return UnLikeCommentData().apply {
            this.isLoading = isLoading ?: false
            errorMessage = errorMsg
            exception = ex
            // Null data or missing counts become 0.
            likeCount = data?.like ?: 0
            dislikeCount = data?.dislike ?: 0
        }
    }
}
