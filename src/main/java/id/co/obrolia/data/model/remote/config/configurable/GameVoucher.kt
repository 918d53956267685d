/*
 * Wraps the Payment flags for Purchase's "GameVoucher" section; payment stays null when "Payment"
 * is absent.
 */
package id.co.obrolia.data.model.remote.config.configurable

import com.google.gson.annotations.SerializedName

data class GameVoucher (
    @SerializedName("Payment")
    private val payment: Payment? = null,
)
