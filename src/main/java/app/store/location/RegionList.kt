/*
 * Holds a list of regions as one object to pass around.
 */
package app.store.location

import id.co.obrolia.domain.model.entity.region.RegionData

class RegionList(
    val regions: List<RegionData>
)
