/*
 * Holds one promotion entry as Gson reads it from JSON; each property is bound to its
 * @SerializedName key and stays null when that key is absent.
 */
package id.co.obrolia.data.model.remote.limited_offer.v2

import com.google.gson.annotations.SerializedName

/**
 * The validity dates stay as raw strings and are not parsed here. Because promoCriteriaId is Any?,
 * Gson fills it with whatever JSON type arrives, such as a Double for a number or a String, so
 * readers check its type before use.
 */
data class ItemPromotion(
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
    val promoCriteriaId: Any? = null,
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
