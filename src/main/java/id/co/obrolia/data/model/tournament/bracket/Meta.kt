/*
 * Wraps the pagination object Gson reads from JSON, and it is null when absent.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("pagination")
    private var pagination: Pagination? = null
)
