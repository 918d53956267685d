/*
 * Holds which bracket formats a game offers, parsed by Gson, where the JSON key "round-robin"
 * fills roundRobin and each flag defaults to false.
 */
package id.co.obrolia.data.model.remote.platform.tournament

import com.google.gson.annotations.SerializedName

data class BracketTypes (
    @SerializedName("simple")
    val simple: Boolean = false,
    @SerializedName("single")
    val single: Boolean = false,
    @SerializedName("double")
    val double: Boolean = false,
    @SerializedName("round-robin")
    val roundRobin: Boolean = false
)
