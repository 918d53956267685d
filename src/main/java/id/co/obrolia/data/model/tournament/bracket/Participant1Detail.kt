/*
 * Holds one participant's details read from JSON, from id and name to seeding and several loosely
 * typed links.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever JSON shape arrives: Gson gives a map, list, string, or a Double
 * for any number.
 */
data class Participant1Detail(
    @SerializedName("channel")
    val channel: Any?,
    @SerializedName("district")
    val district: List<Any?>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("seeding")
    val seeding: Int?,
    @SerializedName("team")
    val team: Any?,
    @SerializedName("userGameId")
    val userGameId: Any?,
    @SerializedName("userId")
    val userId: Any?
)
