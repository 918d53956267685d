/*
 * Gson model of a code entry with optional private description and type strings.
 */
package id.co.obrolia.data.model.remote.register

import com.google.gson.annotations.SerializedName

data class Code(
    @SerializedName("description")
    private val description: String? = null,

    @SerializedName("type")
    private val type: String? = null,
)
