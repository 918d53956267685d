/*
 * Converts DetailApkResponse objects into DetailApkData, singly or as a list. Null response fields
 * stay null except isActive, which defaults to false; the status arguments of mapFromResponse are
 * accepted but not copied into the result.
 */
package id.co.obrolia.model

import id.co.obrolia.data.remote.response.discover.DetailApkResponse
import id.co.obrolia.model.mapper.BaseMapper

interface DetailApkDataMapper: BaseMapper.ResponseDataMapper<DetailApkData, DetailApkResponse>,
    BaseMapper.ResponseListDataMapper<DetailApkData, DetailApkResponse> {

    override fun mapFromResponse(
        response: DetailApkResponse?,
        isLoading: Boolean?, errorMessage: String?, exception: Throwable?
    ): DetailApkData {
        return DetailApkData(
            file = response?.file,
            fileSize = response?.fileSize,
            versionName = response?.versionName,
            isActive = response?.isActive ?: false
        )
    }

    /**
     * A null list yields null and an empty list an empty list; each element is mapped separately.
     */
    fun mapFromResponseList(response: List<DetailApkResponse>?): List<DetailApkData>? {
        return response?.map { mapFromResponse(response = it) }
    }
}
