/*
 * Gson reads the JSON "name" key into this holder, and an absent key leaves it null.
 */
package id.co.obrolia.data.model.remote.transaction.settlement.v3

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("name")
    private val name: String? = null,
)
