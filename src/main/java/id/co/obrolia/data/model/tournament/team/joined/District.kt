/*
 * Gson model for a district, holding an id and a name as nullable strings.
 */
package id.co.obrolia.data.model.tournament.team.joined

import com.google.gson.annotations.SerializedName

data class District(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
