/*
 * An id and name pair read from JSON; both fields are private and nullable.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName

data class Platform(
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("name")
    private val name: String?
)
