/*
 * Extends SearchRequest with tournament filters and a sort choice, which toQueryMap turns into
 * query parameters using statusType rather than status.
 */
package id.co.obrolia.data.remote.request.tournament.search

import id.co.obrolia.constants.SortType
import id.co.obrolia.data.remote.request.search.SearchRequest
import id.co.obrolia.model.tournament_v3.status_filter.StatusTournamentData

open class TournamentSearchRequest(
    private var status: String? = null,
    var gameId: String? = null,
    var platformId: String? = null,
    var regionId: String? = null,
    var sortType: SortType? = null,
    var statusType: StatusTournamentData? = null,
): SearchRequest()
