/*
 * Gson model of one region item, which toRegionData converts to a domain RegionData; only id and
 * name feed that result.
 */
package id.co.obrolia.data.model.remote.region

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.region.RegionData

data class RegionItemRemoteResponse(
    @SerializedName("id")
    private val id: String? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("isActive")
    private val isActive: Int? = null,

    @SerializedName("countryId")
    private val countryId: String? = null,

    @SerializedName("countryName")
    private val countryName: String? = null,

    @SerializedName("province")
    private val province: Province? = null,
) : RegionItemRemoteResponseMapper {

    /**
     * Throws NullPointerException when id or name was missing or null in the JSON, because both
     * are forced with !!; country fields, isActive and province are dropped.
     */
    fun toRegionData() = RegionData(
        id!!,
        name!!
    )
}
