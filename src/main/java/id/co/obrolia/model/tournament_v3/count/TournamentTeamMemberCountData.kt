/*
 * Maps a count response to the team member count type. The parent does all the field mapping,
 * including the early return when everything is null and the "-" fallback, and the result then
 * goes through convert to become this subtype.
 */
package id.co.obrolia.model.tournament_v3.count

import id.co.obrolia.data.remote.response.tournament_v3.TournamentCountResponse
import id.co.obrolia.helper.extension.convert

class TournamentTeamMemberCountData : TournamentCountData() {

    override fun mapFromResponse(
        response: TournamentCountResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TournamentTeamMemberCountData? {
        return super.mapFromResponse(
            response = response,
            loading = loading,
            errorMessage = errorMessage,
            exception = exception
        ).convert()
    }


}
