/*
 * Pairs a ping record with a game entry that is set after construction and may stay null.
 */
package id.co.obrolia.domain.model.entity.booster.history

import id.co.obrolia.domain.model.entity.booster.ping_record.BoosterPingRecordData
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData

class BoosterBoostHistoryData(
    val pingRecord: BoosterPingRecordData,
) {
    var game: GameBoostAvailableData? = null
}
