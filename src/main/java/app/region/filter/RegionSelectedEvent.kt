/*
 * Posted on the default EventBus when a region row is tapped.
 */
package app.region.filter

import id.co.obrolia.model.tournament_v3.region_v3.RegionData

class RegionSelectedEvent(val region:RegionData)
