package id.co.obrolia.data.model.tournament.district

import com.google.gson.annotations.SerializedName

/**
 * One district a tournament can be joined from; absent keys leave empty strings.
 */
data class TournamentDistrictItemRemoteResponse(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = ""
)
