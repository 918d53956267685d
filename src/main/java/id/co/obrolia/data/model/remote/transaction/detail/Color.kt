/*
 * Gson model holding three nullable gradient strings read from the gradient1, gradient2 and
 * gradient3 keys.
 */
package id.co.obrolia.data.model.remote.transaction.detail

import com.google.gson.annotations.SerializedName

data class Color(
    @SerializedName("gradient1")
    val gradient1: String? = null,
    @SerializedName("gradient2")
    val gradient2: String? = null,
    @SerializedName("gradient3")
    val gradient3: String? = null
)
