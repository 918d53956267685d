/*
 * Gson model for a joined team. Its members are not held directly: they sit in the data array of
 * the teamMember wrapper.
 */
package id.co.obrolia.data.model.tournament.team.joined

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("id") val id: String? = null,
    @SerializedName("teamName") val teamName: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("description") val description: Any? = null,
    @SerializedName("teamMember") val teamMember: TeamMember? = null
)
