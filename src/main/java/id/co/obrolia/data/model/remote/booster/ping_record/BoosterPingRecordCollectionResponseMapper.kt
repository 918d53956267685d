/*
 * Contract for response models that turn their payload into domain ping records.
 */
package id.co.obrolia.data.model.remote.booster.ping_record

import id.co.obrolia.domain.model.entity.booster.ping_record.BoosterPingRecordData

interface BoosterPingRecordCollectionResponseMapper {

    fun toPingRecordDataList(): List<BoosterPingRecordData>
}
