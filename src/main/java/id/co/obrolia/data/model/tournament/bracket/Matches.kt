/*
 * Wraps the JSON data array as a list of DataX entries.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

data class Matches(
    @SerializedName("data")
    private var `data`: List<DataX>? = null
)
