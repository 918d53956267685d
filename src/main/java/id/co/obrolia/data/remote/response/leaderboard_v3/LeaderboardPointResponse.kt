package id.co.obrolia.data.remote.response.leaderboard_v3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One user's leaderboard standing: rank, points, current badge and the next badge to reach.
 * Every field is null when its key is absent.
 */
data class LeaderboardPointResponse(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("myRanking")
    val myRanking: Int? = null,
    @SerializedName("totalPoint")
    val totalPoint: Long? = null,
    @SerializedName("userBadge")
    val userBadge: UserBadge? = null,
    @SerializedName("targetBadge")
    val targetBadge: TargetBadge? = null
) : Serializable {

    data class UserBadge(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("icon")
        val icon: String? = null
    ) : Serializable

    data class TargetBadge(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("pointTarget")
        val pointTarget: Long? = null
    ) : Serializable
}
