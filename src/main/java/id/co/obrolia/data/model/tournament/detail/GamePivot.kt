/*
 * Links a tournament to a game through ids and a slug; every field is private and nullable, so
 * absent keys become null.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName

data class GamePivot(
    @SerializedName("gameId")
    private val gameId: Int?,
    @SerializedName("gameSlug")
    private val gameSlug: String?,
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("tournamentGameId")
    private val tournamentGameId: Int?
)
