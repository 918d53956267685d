/*
 * Holds the game account details that Gson reads from the nested gameIdentity object of a v2
 * voucher inquiry response, and every field may be null.
 */
package id.co.obrolia.data.model.redeem_voucher.inquiry.v2

import com.google.gson.annotations.SerializedName

data class GameIdentity(
    @SerializedName("gameId")
    private val gameId: String? = null,
    @SerializedName("userGameName")
    private val userGameName: String? = null,
    @SerializedName("serverId")
    private val serverId: String? = null,
    @SerializedName("zoneId")
    private val zoneId: String? = null
)
