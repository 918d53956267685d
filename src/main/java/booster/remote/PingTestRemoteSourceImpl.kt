/*
 * Wraps a callback-driven PingTester in a Flowable. Subscribing starts the tester, and every
 * result it reports is parsed with Gson and emitted as a success BaseResponse. cancelPingTest
 * calls stop on the same injected tester rather than acting on the subscription.
 */
package booster.remote

import com.google.gson.Gson
import id.co.obrolia.data.model.remote.booster.ping_test.BoosterPingTestResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.BaseStatusResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import ping.PingTester
import ping.ResultCallback
import javax.inject.Inject

class PingTestRemoteSourceImpl @Inject constructor(
    private val pingTest: PingTester,
    private val gson: Gson
) : PingTestRemoteSource {

    private fun emitPingTest(emitter: FlowableEmitter<BaseResponse<BoosterPingTestResponse>>) {
        pingTest.start(object : ResultCallback() {
            override fun onResult(result: Any?) {
                // The result arrives as Any? and is parsed from its toString() form, so it must
                // print as JSON of the ping test model.
                val ping = gson.fromJson(
                    result.toString(), BoosterPingTestResponse::class.java
                )

                val status = BaseResponse<BoosterPingTestResponse>()
                val baseStatus = BaseStatusResponse()
                baseStatus.code = 0
                baseStatus.message = "success"
                status.status = baseStatus
                status.data = ping
                emitter.onNext(status)
            }
        })
    }

    override fun fetchPingTest(): Flowable<BaseResponse<BoosterPingTestResponse>> {
        return Flowable.create(
            { emitter -> emitPingTest(emitter) }, BackpressureStrategy.BUFFER
        )
    }

    override fun cancelPingTest() {
        pingTest.stop()
    }
}
