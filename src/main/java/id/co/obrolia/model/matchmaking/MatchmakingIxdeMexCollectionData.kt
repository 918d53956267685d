package id.co.obrolia.model.matchmaking

import android.os.Parcelable
import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.matchmaking.MatchmakingIxdeMexCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData
import kotlinx.parcelize.Parcelize

@Parcelize
open class MatchmakingIxdeMexCollectionData(
        var profileMatchmaking: List<MatchmakingIxdeMexData>? = null
) : BaseDataModelListV3(), MatchmakingIxdeMexCollectionDataMapper, Parcelable {
    override fun mapFromResponse(
        response: MatchmakingIxdeMexCollectionResponse?,
        pagination: BaseMetaResponse.Pagination?,
        success: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): MatchmakingIxdeMexCollectionData? {
        // Same rule as the approve mapper: null only when error, throwable and success are all
        // null.
        if (errorMessage == null && throwable == null && success == null) {
            return null
        }

        val data = MatchmakingIxdeMexCollectionData()
        data.errorMessage = errorMessage
        data.exception = throwable
        data.isLoading = success ?: false

        // Pagination is mapped even when the response body is null.
        data.pagination = PaginationData().mapFromPagination(pagination)

        // A null profile list stays null rather than becoming empty.
        data.profileMatchmaking = MatchmakingIxdeMexData().mapListFromResponse(response?.profileMatchMaking)

        return data
    }
}
