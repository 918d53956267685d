/*
 * Wraps the list found under the JSON key data, or null if absent.
 */
package id.co.obrolia.data.model.tournament.joined

import com.google.gson.annotations.SerializedName

data class Platforms(
    @SerializedName("data")
    private val data: List<Data>? = null
)
