/*
 * Gson maps the id and name keys, and a missing key leaves null.
 */
package id.co.obrolia.data.model.tournament.joined

import com.google.gson.annotations.SerializedName

data class Platform(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("name")
    private val name: String? = null
)
