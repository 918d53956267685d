/*
 * Builds a DetailApkListData from a list response plus call status. Null comes back only when the
 * response and all three status arguments are null; otherwise the status is copied and the
 * response entries, with null elements dropped, are mapped one by one.
 */
package id.co.obrolia.model

import id.co.obrolia.data.remote.response.discover.DetailApkListResponse
import id.co.obrolia.model.mapper.BaseMapper

interface DetailApkListDataMapper : BaseMapper.ResponseDataMapper<DetailApkListData, DetailApkListResponse> {

    override fun mapFromResponse(
        response: DetailApkListResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): DetailApkListData? {
        return if (response != null ||
            errorMessage != null ||
            isLoading != null ||
            exception != null) {
            DetailApkListData().apply {
                this.isLoading = isLoading ?: false
                this.errorMessage = errorMessage
                this.exception = exception

                // A fresh DetailApkData serves only as the mapper instance; a null response or
                // null data leaves data null.
                this.data = DetailApkData().mapFromResponseList(response = response?.data?.filterNotNull())
            }
        } else null
    }
}
