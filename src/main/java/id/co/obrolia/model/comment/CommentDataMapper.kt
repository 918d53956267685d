/*
 * Declares comment mapping from Any, for one item or a list, plus a CommentModel mapper whose
 * defaults let callers pass only the model.
 */
package id.co.obrolia.model.comment

import id.co.obrolia.data.remote.response.general.CommentModel
import id.co.obrolia.model.mapper.BaseMapper

interface CommentDataMapper : BaseMapper.ResponseDataMapper<CommentData, Any>,
    BaseMapper.ResponseListDataMapper<CommentData, Any> {

    fun mapFromCommentResponse(
        model: CommentModel? = null,
        isLoading: Boolean = false,
        errorMessage: String? = null,
        exception: Throwable? = null,
    ): CommentData

}
