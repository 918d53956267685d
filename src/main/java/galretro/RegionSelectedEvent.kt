/*
 * Carries the chosen region's id and name, either of which may be null, over EventBus.
 */
package galretro

class RegionSelectedEvent(
    val regionId: String?,
    val regionName: String?,
)
