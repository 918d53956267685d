/*
 * Gson fills these three ids and the slug from the JSON keys named in SerializedName, and any
 * missing key stays null.
 */
package id.co.obrolia.data.model.tournament.joined

import com.google.gson.annotations.SerializedName

data class GamePivot(
    @SerializedName("gameId")
    private val gameId: Int? = null,
    @SerializedName("gameSlug")
    private val gameSlug: String? = null,
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("tournamentGameId")
    private val tournamentGameId: Int? = null
)
