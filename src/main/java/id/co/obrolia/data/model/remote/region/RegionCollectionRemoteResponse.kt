/*
 * Gson model of a region collection; only regions is public, so callers reach the region items
 * through Regions while id, name and isActive stay private.
 */
package id.co.obrolia.data.model.remote.region

import com.google.gson.annotations.SerializedName

data class RegionCollectionRemoteResponse(
    @SerializedName("id")
    private val id: String? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("isActive")
    private val isActive: Int? = null,

    @SerializedName("regions")
    val regions: Regions? = null,
)
