/*
 * Carries a promotion title and description for one locale. Gson fills these nullable fields from
 * the matching JSON keys.
 */
package id.co.obrolia.data.model.remote.limited_offer.v2

import com.google.gson.annotations.SerializedName

data class Translation(
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("locale")
    private val locale: String? = null,
)
