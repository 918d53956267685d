/*
 * Gson model of a game within the invoice answer, nesting its bracket flags and platforms.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice

import com.google.gson.annotations.SerializedName

/**
 * image, logo and name default to an empty string when their key is absent, but an explicit JSON
 * null still sets them to null, so callers must handle both.
 */
data class Game(

    @field:SerializedName("activeTournament")
    val activeTournament: Int? = null,

    @field:SerializedName("bracketTypes")
    val bracketTypes: BracketTypes? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("image")
    val image: String? = "",

    @field:SerializedName("isNeedPointKill")
    val isNeedPointKill: Int? = null,

    @field:SerializedName("logo")
    val logo: String? = "",

    @field:SerializedName("name")
    val name: String? = "",

    @field:SerializedName("orderNumber")
    val orderNumber: Int? = null,

    @field:SerializedName("platforms")
    val platforms: Platforms? = null
)
