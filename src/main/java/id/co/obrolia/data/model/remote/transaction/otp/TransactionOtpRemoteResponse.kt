/*
 * Carries the reqId value Gson parses from a response; null when absent.
 */
package id.co.obrolia.data.model.remote.transaction.otp

import com.google.gson.annotations.SerializedName

data class TransactionOtpRemoteResponse(
    @SerializedName("reqId")
    val reqId: String? = null
)
