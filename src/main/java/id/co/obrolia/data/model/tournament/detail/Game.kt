/*
 * Describes one game in a tournament detail, nesting BracketTypes and Platforms objects that Gson
 * builds from the matching JSON keys. Only image, logo and name are public, so those are the parts
 * other code can display; the other fields are parsed but kept private.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName

data class Game(
    @SerializedName("activeTournament")
    private val activeTournament: Int?,
    @SerializedName("bracketTypes")
    private val bracketTypes: BracketTypes?,
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("isNeedPointKill")
    private val isNeedPointKill: Int?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("orderNumber")
    private val orderNumber: Int?,
    @SerializedName("platforms")
    private val platforms: Platforms?
)
