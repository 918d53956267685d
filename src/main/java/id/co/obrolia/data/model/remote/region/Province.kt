/*
 * Gson model of a province whose optional id and name are private to it.
 */
package id.co.obrolia.data.model.remote.region

import com.google.gson.annotations.SerializedName

data class Province(
    @SerializedName("id")
    private val id: Int? = null,

    @SerializedName("name")
    private val name: String? = null,
)
