/*
 * Gson reads a region's country id and name, its own id, the isActive value and the name from the
 * named JSON keys, and each stays null when missing.
 */
package id.co.obrolia.data.model.tournament.joined

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("countryId")
    private val countryId: Int? = null,
    @SerializedName("countryName")
    private val countryName: String? = null,
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("isActive")
    private val isActive: Int? = null,
    @SerializedName("name")
    private val name: String? = null
)
