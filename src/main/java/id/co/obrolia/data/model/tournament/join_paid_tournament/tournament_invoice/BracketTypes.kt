/*
 * Gson model of which bracket formats a game allows, with each flag null when its key is absent.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice

import com.google.gson.annotations.SerializedName

/**
 * The round-robin key has a hyphen, so only the annotation can name it.
 */
data class BracketTypes(

    @field:SerializedName("double")
    val double: Boolean? = null,

    @field:SerializedName("round-robin")
    val roundRobin: Boolean? = null,

    @field:SerializedName("simple")
    val simple: Boolean? = null,

    @field:SerializedName("single")
    val single: Boolean? = null
)
