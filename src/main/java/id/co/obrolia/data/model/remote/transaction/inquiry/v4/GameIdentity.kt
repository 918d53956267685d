/*
 * Gson holder for a v4 inquiry's game account identifiers; each string is nullable and stays null
 * when its key is absent.
 */
package id.co.obrolia.data.model.remote.transaction.inquiry.v4

import com.google.gson.annotations.SerializedName

data class GameIdentity(
    @SerializedName("gameId")
    val gameId: String? = null,
    @SerializedName("userGameName")
    val userGameName: String? = null,
    @SerializedName("serverId")
    val serverId: String? = null,
    @SerializedName("zoneId")
    val zoneId: String? = null
)
