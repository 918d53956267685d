/*
 * Gson model wrapping an optional private Code under the JSON key code.
 */
package id.co.obrolia.data.model.remote.register

import com.google.gson.annotations.SerializedName

data class Properties(
    @SerializedName("code")
    private val code: Code? = null,
)
