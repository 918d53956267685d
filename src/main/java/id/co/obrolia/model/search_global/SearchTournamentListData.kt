/*
 * Builds tournament search results from a list response plus paging, loading and error values.
 * Documents are converted through TournamentData.mapFromResponseList into a new instance, and this
 * one is left unchanged.
 */
package id.co.obrolia.model.search_global

import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.search_global.SearchTournamentListResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.tournament_v3.TournamentData

class SearchTournamentListData(
    var type : String? = null,
    var data : List<TournamentData>? = null,
    var status : String? = null,
    var isHighlight : Int? = 0,
    var order : String? = null,
    var sort : String? = null
) : BaseDataModelListV3(), SearchTournamentListDataMapper {
    override fun mapFromResponse(
        response: SearchTournamentListResponse?,
        pagination: BaseMetaResponse.Pagination?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): SearchTournamentListData? {
        // Returns null only when response, isLoading, errorMessage and exception are all null.
        // Status, isHighlight, order and sort are never set here and keep their constructor
        // defaults.
        return if (response == null && isLoading == null && errorMessage == null && exception == null) null
        else{
            SearchTournamentListData().apply {
                // A null loading flag becomes false.
                this.isLoading = isLoading?: false
                this.errorMessage = errorMessage
                this.exception = exception
                this.pagination = PaginationData().mapFromPagination(pagination)
                this.type = response?.type
                this.data = TournamentData().mapFromResponseList(response?.documents)
            }
        }
    }

}
