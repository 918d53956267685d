/*
 * One tournament platform, read from "id" and "name"; both strings default to null.
 */
package id.co.obrolia.data.remote.response.tournament_v3.platform

import com.google.gson.annotations.SerializedName

data class TournamentPlatformResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
