/*
 * Maps a dislike response for a comment into like and dislike counts plus the loading, error
 * message and exception fields. The Any? override sends a DiscoverDislikeResponse to the typed
 * overload. Any other input goes through LikeCommentData's override and is converted to
 * DislikeCommentData.
 */
package id.co.obrolia.model.like.comment

import id.co.obrolia.data.remote.response.discover.DiscoverDislikeResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.like.LikeData

class DislikeCommentData : LikeCommentData(), DisLikeCommentDataMapper {


    override fun mapFromResponse(
        data: Any?,
        isLoading: Boolean?,
        errorMsg: String?,
        ex: Throwable?
    ): LikeData {
        return if (data is DiscoverDislikeResponse) {
            // The smart cast selects the typed overload below, so this is not a recursive call to
            // this override.
            mapFromResponse(data, isLoading, errorMsg, ex)!!
        } else {
            super.mapFromResponse(data, isLoading, errorMsg, ex)!!.convert<DislikeCommentData>()
        }
    }

    fun mapFromResponse(
        data: DiscoverDislikeResponse?,
        isLoading: Boolean?,
        errorMsg: String?,
        ex: Throwable?
    ): DislikeCommentData {
        return DislikeCommentData().apply {
            this.isLoading = isLoading ?: false
            errorMessage = errorMsg
            exception = ex
            // A null response or a missing count falls back to 0.
            likeCount = data?.like ?: 0
            dislikeCount = data?.dislike ?: 0
        }
    }

}
