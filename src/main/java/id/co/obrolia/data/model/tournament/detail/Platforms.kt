/*
 * Wraps the list under the data key; a missing key leaves the list null rather than empty.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName

data class Platforms(
    @SerializedName("data")
    private val data: List<Data>?
)
