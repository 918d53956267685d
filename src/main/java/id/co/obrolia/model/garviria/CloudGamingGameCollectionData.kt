package id.co.obrolia.model.garviria

import id.co.obrolia.data.remote.response.garviria.CloudGamingGameCollectionResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

open class CloudGamingGameCollectionData(
    var gameList: List<CloudGamingGameData>? = null
) : BaseDataModelListV3(), CloudGamingGameCollectionMapper{

    // Yields null when no state (error, exception or loading flag) was passed in
    override fun mapFromResponse(
        response: CloudGamingGameCollectionResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?,
    ) = when {
        // A response alone, with no error, exception or loading flag, maps to null; passing
        // loading, even false, is enough to get data.
        errorMessage != null || exception != null || loading != null -> CloudGamingGameCollectionData().also {
            it.errorMessage = errorMessage
            it.exception = exception
            it.isLoading = loading ?: false
            // Pagination and games are mapped even on error, from a possibly null response.
            it.pagination = PaginationData().mapFromPagination(response?.meta?.pagination)
            it.gameList = CloudGamingGameData().mapFromResponse(response?.data)?.filterNotNull()
        }
        else -> null
    }
}
