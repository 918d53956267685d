/*
 * Wraps a paged tournament response in a list model that carries loading and error state,
 * pagination, and tournaments mapped item by item through TournamentData. The mapper does not fill
 * status, isHighlight, order or sort.
 */
package id.co.obrolia.model.tournament_v3

import id.co.obrolia.data.remote.response.esport.TournamentResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

open class TournamentListData(
    var tournamentList: List<TournamentData>? = null,
    var status: String? = null,
    var isHighlight: Int? = 0,
    var order: String? = null,
    var sort: String? = null
): BaseDataModelListV3(), TournamentListDataMapper {

    override fun mapFromResponse(
        response: TournamentResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TournamentListData? {
        // Returns null only when all four inputs are null.
        return if (response == null && isLoading == null && errorMessage == null && exception == null) {
            null
        } else {
            val data = TournamentListData()

            // isLoading must be non-null whenever any other input is set, or this line throws.
            data.isLoading = isLoading!!
            data.errorMessage = errorMessage
            data.exception = exception
            data.pagination = PaginationData().mapFromPagination(response?.meta?.pagination)

            data.tournamentList = TournamentData().mapFromResponseList(response?.data)

            data
        }
    }

}
