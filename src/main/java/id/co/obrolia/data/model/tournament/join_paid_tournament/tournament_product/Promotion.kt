/*
 * A promotion record parsed by Gson from JSON, with its text, validity dates kept as unparsed
 * strings, quota and whitelist settings; every field may be null.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

import com.google.gson.annotations.SerializedName

/**
 * promoCriteriaId and validUntil are typed Any, so Gson fills them with whatever JSON type
 * arrives, a number coming back as Double.
 */
data class Promotion(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("endValid")
    val endValid: String? = null,
    @SerializedName("haveDetailPromo")
    val haveDetailPromo: Boolean? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("promoCriteriaId")
    val promoCriteriaId: Any? = null,
    @SerializedName("quota")
    val quota: Int? = null,
    @SerializedName("quotaType")
    val quotaType: String? = null,
    @SerializedName("startValid")
    val startValid: String? = null,
    @SerializedName("tags")
    val tags: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("typeRuleWhitelisted")
    val typeRuleWhitelisted: Int? = null,
    @SerializedName("typeWhitelisted")
    val typeWhitelisted: Int? = null,
    @SerializedName("validUntil")
    val validUntil: Any? = null
)
