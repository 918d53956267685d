package id.co.obrolia.data.model.remote.extra_bonus

/**
 * Marker interface with no members; implementing it adds no behaviour.
 */
interface ExtraBonusMapper
