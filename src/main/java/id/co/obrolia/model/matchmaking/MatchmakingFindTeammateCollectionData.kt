package id.co.obrolia.model.matchmaking

import android.os.Parcelable
import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.matchmaking.MatchmakingFindTeammateCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData
import kotlinx.parcelize.Parcelize

@Parcelize
open class MatchmakingFindTeammateCollectionData(
        var profileMatchmaking: List<MatchmakingFindTeammateData>? = null
) : BaseDataModelListV3(), MatchmakingFindTeammateCollectionDataMapper, Parcelable {
    override fun mapFromResponse(
        response: MatchmakingFindTeammateCollectionResponse?,
        pagination: BaseMetaResponse.Pagination?,
        success: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): MatchmakingFindTeammateCollectionData? {
        // Same rule as the approve mapper: null only when error, throwable and success are all
        // null.
        if (errorMessage == null && throwable == null && success == null) {
            return null
        }

        val data = MatchmakingFindTeammateCollectionData()
        data.errorMessage = errorMessage
        data.exception = throwable
        data.isLoading = success ?: false

        // Pagination is mapped even when the response body is null.
        data.pagination = PaginationData().mapFromPagination(pagination)

        // A null profile list stays null rather than becoming empty.
        data.profileMatchmaking = MatchmakingFindTeammateData().mapListFromResponse(response?.profileMatchMaking)

        return data
    }
}
