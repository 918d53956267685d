package id.co.obrolia.data.model.remote.limited_offer.v2

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "card" fills cardCollection. toBannerData requires activeDateStart and
 * activeDateEnd whenever this response has cards.
 */
data class LimitedOfferItemRemoteResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("tags")
    val tags: String? = null,
    @SerializedName("publishDateStart")
    val publishDateStart: String? = null,
    @SerializedName("publishDateEnd")
    val publishDateEnd: String? = null,
    @SerializedName("activeDateStart")
    val activeDateStart: String? = null,
    @SerializedName("activeDateEnd")
    val activeDateEnd: String? = null,
    @SerializedName("card")
    val cardCollection: CardCollection? = null,
)
