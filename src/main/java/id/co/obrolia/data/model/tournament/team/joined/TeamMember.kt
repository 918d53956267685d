/*
 * Wraps the JSON "data" array of members; null when absent.
 */
package id.co.obrolia.data.model.tournament.team.joined

import com.google.gson.annotations.SerializedName

data class TeamMember(
    @SerializedName("data") val data: List<Member>? = null
)
