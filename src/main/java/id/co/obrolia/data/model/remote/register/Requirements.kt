/*
 * Gson model of a schema-like requirements block holding a description, type, list of required
 * names and nested Properties, all optional and private.
 */
package id.co.obrolia.data.model.remote.register

import com.google.gson.annotations.SerializedName

data class Requirements(
    @SerializedName("\$schema")
    private val schema: String? = null,

    @SerializedName("description")
    private val description: String? = null,

    @SerializedName("type")
    private val type: String? = null,

    @SerializedName("required")
    private val required: List<String>? = null,

    @SerializedName("properties")
    private val properties: Properties? = null,
)
