/*
 * Gson model of one platform entry, an id and a name, both null when absent.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice

import com.google.gson.annotations.SerializedName

data class DataPlatforms(

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("name")
    val name: String? = null
)
