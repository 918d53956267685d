/*
 * Maps the bracket-type flags of a game; the round-robin key needs its SerializedName because a
 * hyphen cannot appear in a Kotlin name.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName

data class BracketTypes(
    @SerializedName("double")
    private val double: Boolean?,
    @SerializedName("round-robin")
    private val roundRobin: Boolean?,
    @SerializedName("simple")
    private val simple: Boolean?,
    @SerializedName("single")
    private val single: Boolean?
)
