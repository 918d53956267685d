/*
 * Default mapping that turns call status into a BaseData; the response body itself is ignored, and
 * a null isLoading becomes false.
 */
package id.co.obrolia.model

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface BaseDataMapper : ResponseMapper<BaseData, BaseResponse<Any>> {
    override fun mapFromResponse(
        baseResponse: BaseResponse<Any>?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): BaseData {
        return BaseData().apply {
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
        }
    }
}
