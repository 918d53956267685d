/*
 * Wraps a nullable list of DataX items that defaults to null.
 */
package id.co.obrolia.data.model.tournament.detail

/**
 * A missing list stays null rather than becoming empty.
 */
data class TournamentPrizesData(
    val data: List<DataX>? = null
)
