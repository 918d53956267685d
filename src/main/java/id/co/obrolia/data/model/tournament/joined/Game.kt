/*
 * Holds one game entry that Gson fills from JSON, matching each field to the key in its
 * SerializedName and leaving it null when that key is missing. Only image, logo and name can be
 * read from outside, but equals, hashCode and toString still use every field.
 */
package id.co.obrolia.data.model.tournament.joined

import com.google.gson.annotations.SerializedName

data class Game(
    @SerializedName("activeTournament")
    private val activeTournament: Int? = null,
    @SerializedName("bracketTypes")
    private val bracketTypes: BracketTypes? = null,
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("isNeedPointKill")
    private val isNeedPointKill: Int? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("orderNumber")
    private val orderNumber: Int? = null,
    @SerializedName("platforms")
    private val platforms: Platforms? = null
)
