package app.garviria

import id.co.obrolia.model.garviria.CloudGamingGameData

/**
 * Holds one CloudGamingGameData and adds no behaviour.
 */
class CloudGamingGameHolder(
    val data: CloudGamingGameData
)
