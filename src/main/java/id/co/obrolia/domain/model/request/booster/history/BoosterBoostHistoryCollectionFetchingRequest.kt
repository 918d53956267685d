/*
 * Wraps a phone number and turns it into a ping record request that carries the same number.
 */
package id.co.obrolia.domain.model.request.booster.history

import id.co.obrolia.domain.model.request.booster.ping_record.BoosterPingRecordCollectionFetchingRequest

class BoosterBoostHistoryCollectionFetchingRequest(
    private val phoneNumber: String
) {
    /**
     * Each call builds a new request object.
     */
    fun toPingRecordRequest(): BoosterPingRecordCollectionFetchingRequest {
        return BoosterPingRecordCollectionFetchingRequest(
            phoneNumber = phoneNumber
        )
    }
}
