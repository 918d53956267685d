package id.co.obrolia.data.remote.response.leaderboard_v3

import com.google.gson.annotations.SerializedName

/**
 * A page of leaderboard standings; data is null when its key is absent.
 */
data class LeaderboardPointCollectionResponse(
    @SerializedName("data")
    val data: MutableList<LeaderboardPointResponse>? = null
)
