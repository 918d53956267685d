/*
 * An id and name pair; Platforms holds a list of these under its data key.
 */
package id.co.obrolia.data.model.tournament.detail

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("name")
    private val name: String?
)
