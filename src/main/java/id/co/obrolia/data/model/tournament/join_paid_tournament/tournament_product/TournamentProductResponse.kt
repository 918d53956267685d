/*
 * Wraps the JSON data object, which stays null when the response lacks that key.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

import com.google.gson.annotations.SerializedName

data class TournamentProductResponse(
    @SerializedName("data")
    val dataProduct: TournamentProductRemoteResponse? = null,
)
