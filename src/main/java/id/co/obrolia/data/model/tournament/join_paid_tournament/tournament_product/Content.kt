/*
 * Wraps the JSON "data" array of content entries; null when absent.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("data")
    val dataContent: List<DataContentResponse>? = null
)
