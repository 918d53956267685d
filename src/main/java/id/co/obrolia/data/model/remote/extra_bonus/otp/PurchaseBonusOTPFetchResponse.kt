/*
 * Gson target for a bonus OTP reply; checkId stays null when absent.
 */
package id.co.obrolia.data.model.remote.extra_bonus.otp

import com.google.gson.annotations.SerializedName

data class PurchaseBonusOTPFetchResponse(
    @SerializedName("checkId") val checkId: String? = null,
)
