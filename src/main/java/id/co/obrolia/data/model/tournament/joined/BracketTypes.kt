/*
 * Gson model of flags for which bracket formats are enabled. All fields are private and default to
 * null.
 */
package id.co.obrolia.data.model.tournament.joined

import com.google.gson.annotations.SerializedName

data class BracketTypes(
    @SerializedName("double")
    private val double: Boolean? = null,
    @SerializedName("round-robin")
    private val roundRobin: Boolean? = null,
    @SerializedName("simple")
    private val simple: Boolean? = null,
    @SerializedName("single")
    private val single: Boolean? = null
)
