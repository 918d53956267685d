/*
 * Gson model pairing an id with a name, both private and nullable.
 */
package id.co.obrolia.data.model.tournament.joined

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("name")
    private val name: String? = null
)
