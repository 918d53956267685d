/*
 * Declares starting a ping test as a Flowable of parsed results and stopping it separately.
 */
package booster.remote

import id.co.obrolia.data.model.remote.booster.ping_test.BoosterPingTestResponse
import id.co.obrolia.data.remote.response.BaseResponse
import io.reactivex.Flowable

interface PingTestRemoteSource {
    fun fetchPingTest(): Flowable<BaseResponse<BoosterPingTestResponse>>
    fun cancelPingTest()
}
