/*
 * Holds the game and zone identifiers that Gson reads from the JSON fields gameId and zoneId, and
 * converts them into domain data.
 */
package id.co.obrolia.data.model.product.personalization

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.product.personalization.ProductPersonalizationData

data class ProductPersonalizationResponse(
    @SerializedName("gameId")
    private var gameId: String? = null,
    @SerializedName("zoneId")
    private var zoneId: String? = null
) : ProductPersonalizationDTO{
    /**
     * A missing field is passed on as an empty string instead of null.
     */
    override fun toProductPersonalizationData(): ProductPersonalizationData =
        ProductPersonalizationData(gameId = gameId ?: "", zoneId = zoneId ?: "")
}
