/*
 * Holds an id with category, status and statusCode strings as Gson reads them from JSON, and
 * absent keys leave null.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

data class DataXX(
    @SerializedName("category")
    private var category: String? = null,
    @SerializedName("id")
    private var id: Int? = null,
    @SerializedName("status")
    private var status: String? = null,
    @SerializedName("statusCode")
    private var statusCode: String? = null
)
