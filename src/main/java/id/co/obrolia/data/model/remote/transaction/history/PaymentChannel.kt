/*
 * Gson model pairing a payment channel with its price; only the channel is readable outside.
 */
package id.co.obrolia.data.model.remote.transaction.history

import com.google.gson.annotations.SerializedName

data class PaymentChannel(
  @SerializedName("paymentChannel") val paymentChannel: String? = null,
  @SerializedName("price") private val price: Double? = null
)
