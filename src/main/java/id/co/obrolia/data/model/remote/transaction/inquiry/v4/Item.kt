/*
 * Gson holder for the v4 inquiry item name, null when absent.
 */
package id.co.obrolia.data.model.remote.transaction.inquiry.v4

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("name")
    val name: String? = null
)
