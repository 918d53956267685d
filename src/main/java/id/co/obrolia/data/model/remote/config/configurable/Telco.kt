/*
 * Gson-mapped holder for an optional Payment read from the "Payment" JSON field.
 */
package id.co.obrolia.data.model.remote.config.configurable

import com.google.gson.annotations.SerializedName

data class Telco(
    @SerializedName("Payment")
    private val payment: Payment? = null
) {

}
