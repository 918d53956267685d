/*
 * Declares the reactive calls to the acceleration SDK: initialise it, start and stop acceleration,
 * read its status and fetch ping records. Parameters go in as loosely typed maps keyed by name,
 * and each result comes back as a Flowable.
 */
package booster.remote

import id.co.obrolia.data.model.remote.booster.acceleration.BoosterAccelerationRemoteResponse
import id.co.obrolia.data.model.remote.booster.ping_record.BoosterPingRecordCollectionResponse
import id.co.obrolia.data.model.remote.booster.status.BoosterAccelerationStatusResponse
import id.co.obrolia.data.remote.response.BaseResponse
import io.reactivex.Flowable

interface AccelerationRemoteSource {
    fun getAccelerationStatus(): Flowable<BaseResponse<BoosterAccelerationStatusResponse>>
    fun stopAcceleration(): Flowable<BoosterAccelerationRemoteResponse>
    fun init(withParam: Map<String?, Any?>): Flowable<Boolean>
    fun startAcceleration(withParam: Map<String?, Any?>): Flowable<BoosterAccelerationRemoteResponse>
    fun getPingRecords(withParam: Map<String?, Any?>): Flowable<BaseResponse<BoosterPingRecordCollectionResponse>>

}
