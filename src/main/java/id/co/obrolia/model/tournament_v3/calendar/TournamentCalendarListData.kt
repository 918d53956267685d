package id.co.obrolia.model.tournament_v3.calendar

import id.co.obrolia.data.remote.response.esport.TournamentResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.tournament_v3.TournamentListData

/**
 * Adds month and year to the list data. This override never reads or sets them.
 */
open class TournamentCalendarListData(
    var month: Int? = 0,
    var year: Int? = 0
) : TournamentListData(){

    override fun mapFromResponse(
        response: TournamentResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TournamentListData? {
        // Delegates all mapping to the parent, then converts the result to this calendar type, so
        // callers can tell calendar results from tournament list results.
        return super.mapFromResponse(
            response = response,
            isLoading = loading,
            errorMessage = errorMessage,
            exception = exception
        ).convert<TournamentCalendarListData>()
    }
}
