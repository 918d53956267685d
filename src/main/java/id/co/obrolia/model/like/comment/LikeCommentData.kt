/*
 * Holds like and dislike counts for a comment alongside LikeData's status fields, and maps
 * responses into them. A DiscoverLikeResponse goes to the typed overload. Other input falls to
 * LikeData's mapping and is converted to LikeCommentData. DislikeCommentData and UnLikeCommentData
 * extend this class and pass the inputs they don't handle to its Any? override.
 */
package id.co.obrolia.model.like.comment

import id.co.obrolia.data.remote.response.discover.DiscoverLikeResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.like.LikeData

open class LikeCommentData(
    var id: String = "",
    var likeCount: Int = 0,
    var dislikeCount: Int = 0
) :
    LikeData(),
    LikeCommentDataMapper {

    override fun mapFromResponse(
        data: Any?,
        isLoading: Boolean?,
        errorMsg: String?,
        ex: Throwable?
    ): LikeData {
        return if (data is DiscoverLikeResponse) {
            // The smart cast picks the DiscoverLikeResponse overload, not this method again.
            mapFromResponse(data, isLoading, errorMsg, ex)!!
        } else {
            super.mapFromResponse(data, isLoading, errorMsg, ex)!!.convert<LikeCommentData>()
        }
    }

    fun mapFromResponse(
        data: DiscoverLikeResponse?,
        isLoading: Boolean?,
        errorMsg: String?,
        ex: Throwable?
    ): LikeCommentData {
        // Always builds a new instance, so callers must use the returned object, not the receiver.
        return LikeCommentData().apply {
            this.isLoading = isLoading ?: false
            errorMessage = errorMsg
            exception = ex
            // A null response or a missing count gives 0.
            likeCount = data?.like ?: 0
            dislikeCount = data?.dislike ?: 0
        }
    }
}
