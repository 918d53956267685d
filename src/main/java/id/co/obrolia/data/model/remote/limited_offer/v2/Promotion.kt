/*
 * Holds one promotion record as Gson reads it from JSON. Each key named in @SerializedName fills a
 * private nullable field.
 */
package id.co.obrolia.data.model.remote.limited_offer.v2

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
data class Promotion(
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("startValid")
    private val startValid: String? = null,
    @SerializedName("endValid")
    private val endValid: String? = null,
    @SerializedName("tags")
    private val tags: String? = null,
    @SerializedName("typeRuleWhitelisted")
    private val typeRuleWhitelisted: Int? = null,
    @SerializedName("typeWhitelisted")
    private val typeWhitelisted: Int? = null,
)
