/*
 * Represents one platform entry with its id, name and nested games. toPlatformData keeps only id
 * and name, while the collection response reads games separately.
 */
package id.co.obrolia.data.model.remote.platform.tournament

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.platform.PlatformData

data class PlatformTournamentItemRemoteResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("games")
    val games: Games?
): PlatformTournamentItemRemoteResponseMapper {
    fun toPlatformData(): PlatformData {
        return PlatformData(
            id = id,
            name = name
        )
    }
}
