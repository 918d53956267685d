/*
 * Holds a nullable list, and without SerializedName Gson matches the key data.
 */
package id.co.obrolia.data.model.tournament.joined

data class TournamentPrizesData(
    val data: List<DataX>?
)
