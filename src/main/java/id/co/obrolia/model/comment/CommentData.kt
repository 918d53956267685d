/*
 * Turns comment response objects into CommentData view models that also carry loading, error and
 * exception state. mapFromResponse sends CommentModel input to mapFromCommentResponse and wraps
 * anything else, including null, as a status-only instance. mapFromResponses maps a whole list the
 * same way.
 */
package id.co.obrolia.model.comment

import id.co.obrolia.data.remote.response.general.CommentModel
import id.co.obrolia.model.BaseDataModelV3

open class CommentData(
    var commentId: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var time: String? = null,
    var content: String? = null,
    var like: Int = 0,
    var dislike: Int = 0,
    var isLiked: Boolean = false,
    var isDisliked: Boolean = false,
    var replyCount: Int = 0,
    var viewType: Int = 100
) : BaseDataModelV3(), CommentDataMapper {

    override fun mapFromResponse(
        o: Any?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): CommentData {
        // A null isLoading is treated as false on both branches.
        return if (o is CommentModel) {
            mapFromCommentResponse(o, isLoading == true, errorMessage, exception)
        } else {
            // Non-comment input yields an empty comment whose only set fields are the status
            // fields.
            CommentData().apply {
                this.isLoading = isLoading ?: false
                this.errorMessage = errorMessage
                this.exception = exception
            }
        }
    }

    override fun mapFromCommentResponse(
        model: CommentModel?,
        isLoading: Boolean,
        errorMessage: String?,
        exception: Throwable?
    ): CommentData {
        return CommentData().apply {
            this.isLoading = isLoading
            this.errorMessage = errorMessage
            this.exception = exception
            this.commentId = model?.id
            this.like = model?.like?.toInt() ?: 0
            this.dislike = model?.dislike?.toInt() ?: 0
            // This is the size of the embedded reply list, so three nested replies give 3; a
            // missing list gives 0.
            this.replyCount = model?.reply?.data?.size ?: 0
            this.isLiked = model?.isLiked == true
            this.isDisliked = model?.isDisliked == true
            this.time = model?.createdDate?.date
            this.content = model?.comment
            this.avatar = model?.user?.profilePicture
            this.name = model?.user?.userName
        }
    }

    /**
     * Items that are not CommentModel are dropped, so the result can be shorter than the input; a
     * null list returns null.
     */
    fun mapFromResponses(list: List<Any>?): List<CommentData>? {
        return list?.asSequence()?.map {
            if (it is CommentModel) {
                mapFromCommentResponse(it)
            } else null
        }?.filterNotNull()?.toList()
    }
}
