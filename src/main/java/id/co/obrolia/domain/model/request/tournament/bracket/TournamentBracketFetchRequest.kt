/*
 * Holds only a private, nullable slug that starts as null.
 */
package id.co.obrolia.domain.model.request.tournament.bracket

class TournamentBracketFetchRequest {
    private var slug : String? = null
}
