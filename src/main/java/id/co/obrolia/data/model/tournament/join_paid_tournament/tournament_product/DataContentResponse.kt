/*
 * One localized content entry parsed by Gson from JSON.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent keys leave it null.
 */
data class DataContentResponse(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("locale")
    val locale: String? = null,
    @SerializedName("name")
    val name: String? = null
)
