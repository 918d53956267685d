/*
 * District-level region that hands its id and name straight to RegionData.
 */
package id.co.obrolia.domain.model.entity.region

class DistrictData(
    override val id: String,
    override val name: String
) : RegionData(
    id = id,
    name = name
)
