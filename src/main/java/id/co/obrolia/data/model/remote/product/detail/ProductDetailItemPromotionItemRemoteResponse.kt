/*
 * Holds the promotion block of a product detail item as parsed by Gson. Every field is nullable
 * with a null default, so a key missing from the JSON stays null instead of failing the parse.
 * Validity dates are kept as raw strings, and quota and flags are kept as numbers or booleans.
 */
package id.co.obrolia.data.model.remote.product.detail

import com.google.gson.annotations.SerializedName

/**
 * Of these fields, ProductDetailItemRemoteResponse reads only id, startValid, endValid and
 * haveDetailPromo when it builds domain entities.
 */
data class ProductDetailItemPromotionItemRemoteResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("quota")
    val quota: Long? = null,
    @SerializedName("quotaType")
    val quotaType: String? = null,
    @SerializedName("startValid")
    val startValid: String? = null,
    @SerializedName("endValid")
    val endValid: String? = null,
    @SerializedName("promoCriteriaId")
    val promoCriteriaId: String? = null,
    @SerializedName("validUntil")
    val validUntil: String? = null,
    @SerializedName("tags")
    val tags: String? = null,
    @SerializedName("typeRuleWhitelisted")
    val typeRuleWhitelisted: Int? = null,
    @SerializedName("typeWhitelisted")
    val typeWhitelisted: Int? = null,
    @SerializedName("haveDetailPromo")
    val haveDetailPromo: Boolean? = null
)
