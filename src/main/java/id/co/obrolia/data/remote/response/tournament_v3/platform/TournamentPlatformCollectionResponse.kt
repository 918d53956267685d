/*
 * Wraps the "data" list of TournamentPlatformResponse items; it is not Parcelable.
 */
package id.co.obrolia.data.remote.response.tournament_v3.platform

import com.google.gson.annotations.SerializedName

data class TournamentPlatformCollectionResponse(
    @SerializedName("data")
    val data: List<TournamentPlatformResponse>? = null
)
