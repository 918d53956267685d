/*
 * Gson model whose "data" JSON field holds a nullable list of DataPlatforms.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_invoice

import com.google.gson.annotations.SerializedName

data class Platforms(
    @SerializedName("data")
    val dataPlatforms: List<DataPlatforms>? = null
)
