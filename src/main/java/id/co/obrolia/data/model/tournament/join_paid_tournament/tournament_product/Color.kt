/*
 * Holds up to three gradient color strings read by Gson from JSON; any missing key stays null.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

import com.google.gson.annotations.SerializedName

data class Color(
    @SerializedName("gradient1")
    val gradient1: String? = null,
    @SerializedName("gradient2")
    val gradient2: String? = null,
    @SerializedName("gradient3")
    val gradient3: String? = null
)
