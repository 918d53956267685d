/*
 * Wraps the JSON data array of region items and converts every item into a domain RegionData.
 */
package id.co.obrolia.data.model.remote.region

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.region.RegionData

data class Regions(
    @SerializedName("data")
    private val data: List<RegionItemRemoteResponse>? = null,
) : RegionsMapper {

    /**
     * A missing data array gives an empty list; any item lacking id or name throws.
     */
    fun toRegionDataList(): List<RegionData> = data?.map { it.toRegionData() }?.toList() ?: emptyList()

}
