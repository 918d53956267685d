/*
 * Turns a like response into a LikeData that carries isLiked plus the loading flag, error message
 * and exception. The Any? override hands a DiscoverLikeVideoResponse to the typed overload. Any
 * other input, including null, gives a LikeData with isLiked false and only those three status
 * fields copied. The comment-like subclasses fall back to that override.
 */
package id.co.obrolia.model.like

import id.co.obrolia.data.remote.response.discover.DiscoverLikeVideoResponse
import id.co.obrolia.model.BaseDataModelV3

open class LikeData(var isLiked: Boolean = false) : BaseDataModelV3(), LikeDataMapper {

    override fun mapFromResponse(
        data: Any?,
        isLoading: Boolean?,
        errorMsg: String?,
        ex: Throwable?
    ): LikeData {
        val dataModel: LikeData
        if (data is DiscoverLikeVideoResponse) {
            dataModel = mapFromResponse(data, isLoading, errorMsg, ex)
        } else {
            dataModel = LikeData()
            dataModel.exception = ex
            dataModel.errorMessage = errorMsg
            dataModel.isLoading = isLoading ?: false
        }
        return dataModel
    }

    fun mapFromResponse(
        data: DiscoverLikeVideoResponse?,
        isLoading: Boolean?,
        errorMsg: String?,
        ex: Throwable?
    ): LikeData {
        return LikeData().apply {
            // isLiked is true only when type equals 1, so a null response counts as not liked.
            isLiked = data?.type == 1
            this.isLoading = isLoading ?: false
            errorMessage = errorMsg
            exception = ex
        }
    }

}
