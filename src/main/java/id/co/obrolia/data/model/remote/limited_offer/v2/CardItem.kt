/*
 * Models one card entry, which Gson builds from the JSON keys named in each SerializedName
 * annotation. Scalar values are kept raw: publish dates and codes stay strings, and the
 * is-prefixed and ordering fields are nullable Ints. Nested objects hold related product,
 * promotion, translation and item data, where Item models the entry found under the "item" key.
 */
package id.co.obrolia.data.model.remote.limited_offer.v2

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor that Gson uses,
 * and any key missing from the JSON leaves its property null. Keys such as promoLabel_en,
 * promoLabel_id and product_ref map onto camelCase properties through their annotations.
 */
data class CardItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("webImage") val webImage: String? = null,
    @SerializedName("mobileImage") val mobileImage: String? = null,
    @SerializedName("smallImage") val smallImage: String? = null,
    @SerializedName("ctaLabel") val ctaLabel: String? = null,
    @SerializedName("promotionId") val promotionId: String? = null,
    @SerializedName("promoType") val promoType: String? = null,
    @SerializedName("promoLabel") val promoLabel: String? = null,
    @SerializedName("promoLabel_en") val promoLabelEn: String? = null,
    @SerializedName("promoLabel_id") val promoLabelId: String? = null,
    @SerializedName("publishDateStart") val publishDateStart: String? = null,
    @SerializedName("publishDateEnd") val publishDateEnd: String? = null,
    @SerializedName("promotionCode") val promotionCode: String? = null,
    @SerializedName("tags") val tags: String? = null,
    @SerializedName("section") val section: String? = null,
    @SerializedName("typeFlashsale") val typeFlashsale: String? = null,
    @SerializedName("orderNumber") val orderNumber: Int? = null,
    @SerializedName("product_ref") val productRef: String? = null,
    @SerializedName("isHaveRedirectPage") val isHaveRedirectPage: Int? = null,
    @SerializedName("urlRedirect") val urlRedirect: String? = null,
    @SerializedName("product") val product: Product? = null,
    @SerializedName("promotion") val promotion: Promotion? = null,
    @SerializedName("translation") val translation: Translation? = null,
    @SerializedName("item") val item: Item? = null
)
