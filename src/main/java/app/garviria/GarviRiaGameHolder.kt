package app.garviria

import id.co.obrolia.model.garviria.GarviRiaGameData

/**
 * Holds one GarviRiaGameData and adds no behaviour.
 */
class GarviRiaGameHolder(
    val data: GarviRiaGameData
)
