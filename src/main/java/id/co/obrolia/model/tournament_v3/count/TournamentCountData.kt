/*
 * Builds a new count model from a count response and carries the loading, error and exception
 * state with the count text.
 */
package id.co.obrolia.model.tournament_v3.count

import id.co.obrolia.data.remote.response.tournament_v3.TournamentCountResponse
import id.co.obrolia.model.BaseDataModelV3

open class TournamentCountData : BaseDataModelV3(),
    TournamentCountDataMapper {

    var count: String? = null
    var isActive: Boolean? = true

    override fun mapFromResponse(
        response: TournamentCountResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TournamentCountData? {
        // When all four inputs are null there is nothing to map, so the caller gets null and not
        // an empty model.
        if (response == null && errorMessage == null && exception == null && loading == null)
            return null

        val data = TournamentCountData()
        // isActive is copied from the receiver, so the instance doing the mapping sets it.
        data.isActive = isActive
        // A missing response or count is shown as "-".
        data.count = response?.count ?: "-"
        data.isLoading = loading!!
        data.errorMessage = errorMessage
        data.exception = exception

        return data
    }



}
