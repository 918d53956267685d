/*
 * Holds three gradient strings that Gson parses from keys gradient1 to gradient3; each stays null
 * when its key is missing.
 */
package id.co.obrolia.data.model.remote.transaction.settlement.v1

import com.google.gson.annotations.SerializedName

data class Color(
    @SerializedName("gradient1")
    val gradient1: String? = null,
    @SerializedName("gradient2")
    val gradient2: String? = null,
    @SerializedName("gradient3")
    val gradient3: String? = null
)
