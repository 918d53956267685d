/*
 * Gson fills cards from the JSON "data" array; cards stays null when that key is absent.
 */
package id.co.obrolia.data.model.remote.limited_offer.v2

import com.google.gson.annotations.SerializedName

data class CardCollection(
    @SerializedName("data") val cards: List<CardItem>? = null
)
