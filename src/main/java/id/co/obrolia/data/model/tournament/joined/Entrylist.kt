/*
 * Gson model for one entry in a list. Only id is public; the status and completion codes are
 * private Ints.
 */
package id.co.obrolia.data.model.tournament.joined

import com.google.gson.annotations.SerializedName

data class Entrylist(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("isComplete")
    private val isComplete: Int? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("status")
    private val status: Int? = null
) {
}
