/*
 * Records latency before and after acceleration, together with the last play time and package
 * name.
 */
package id.co.obrolia.domain.model.entity.booster.ping_record

import app.datetime2.DateFormatterImpl

class BoosterPingRecordData(
    val latencyBeforeAcceleration: Int,
    val latencyAfterAcceleration: Int,
    val lastPlayTime: Long,
    val packageName: String,
) {
    /**
     * Formats lastPlayTime as yyyy-MM-dd HH:mm, reusing the shared DateFormatterImpl instance or
     * creating one when none exists.
     */
    fun getFormattedLastPlayTime(): String {
        return (DateFormatterImpl.instance ?: DateFormatterImpl.create()).setTimestamp(lastPlayTime).format3("yyyy-MM-dd HH:mm")
    }
}
