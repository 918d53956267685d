/*
 * Adapts a callback-based acceleration SDK to RxJava and parses its JSON answers with Gson into
 * app response models. init copies map entries into the injected server info and calls the SDK's
 * init at once. The other public methods defer their work to Flowable.create, so the SDK is called
 * only when something subscribes, and again for each new subscriber. Status and ping records are
 * read synchronously and wrapped in a BaseResponse with code 0. Start and stop deliver their
 * outcome through an AccelerationCallBack that maps the result code and any error payload to a
 * BoosterAccelerationRemoteResponse.
 */
package booster.remote

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.huawei.eturboutils.model.AccServerInfo
import com.huawei.sa.AccelerationCallBack
import com.huawei.sa.BaseSDK
import com.huawei.sa.model.AppInfo
import id.co.obrolia.data.model.remote.booster.acceleration.BoosterAccelerationRemoteResponse
import id.co.obrolia.data.model.remote.booster.acceleration.error_message.BoosterAccelerationErrorMessageRemoteResponse
import id.co.obrolia.data.model.remote.booster.ping_record.BoosterPingRecordCollectionResponse
import id.co.obrolia.data.model.remote.booster.ping_record.BoosterPingRecordItemResponse
import id.co.obrolia.data.model.remote.booster.status.BoosterAccelerationStatusResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.BaseStatusResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import timber.log.Timber
import java.util.Objects
import javax.inject.Inject

class AccelerationRemoteSourceImpl @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    private val sdk: BaseSDK,
    private val accServerInfo: AccServerInfo,
    private val appInfo: AppInfo
) : AccelerationRemoteSource {

    /**
     * Reads the status string from the SDK synchronously and parses it into the status model. A
     * null result makes requireNonNull throw inside Flowable.create, which RxJava passes to the
     * subscriber's onError instead of emitting an item.
     */
    private fun emitAccelerationStatus(emitter: FlowableEmitter<BaseResponse<BoosterAccelerationStatusResponse>>) {

        val result = sdk.accelerationStatus
        Timber.d("fetchAccelerationStatus result: %s", result)

        Objects.requireNonNull(result)
        val status = BaseResponse<BoosterAccelerationStatusResponse>()
        val baseStatus = BaseStatusResponse()
        baseStatus.code = 0
        baseStatus.message = "success"
        status.status = baseStatus
        status.data = gson.fromJson(result, BoosterAccelerationStatusResponse::class.java)
        emitter.onNext(status)

    }

    /**
     * The JSON array is parsed with an anonymous TypeToken because a bare List type is erased, and
     * Gson would then not build BoosterPingRecordItemResponse objects.
     */
    private fun emitPingRecords(
        withParam: Map<String?, Any?>,
        emitter: FlowableEmitter<BaseResponse<BoosterPingRecordCollectionResponse>>
    ) {

        // withParam values are Any?, so toString() turns an absent key into the text "null", which
        // is then passed to the SDK as the number; "all" is a fixed literal sent on every call.
        val result = sdk.getPingRecord(
            context, withParam["phoneNumber"].toString(), "all"
        )

        Timber.d("fetchPingRecordCollection result : %s", result)

        val status = BaseResponse<BoosterPingRecordCollectionResponse>()
        val baseStatus = BaseStatusResponse()
        baseStatus.code = 0
        baseStatus.message = "success"
        status.status = baseStatus
        status.data = BoosterPingRecordCollectionResponse(
            gson.fromJson<List<BoosterPingRecordItemResponse>>(
                result, object : TypeToken<List<BoosterPingRecordItemResponse?>?>() {}.type
            )
        )

        emitter.onNext(status)
    }

    /**
     * Writes the request into the shared injected appInfo, so concurrent starts overwrite each
     * other's fields. The type field is set to 3 before every start.
     */
    private fun emitStartAcceleration(
        withParam: Map<String?, Any?>,
        emitter: FlowableEmitter<BoosterAccelerationRemoteResponse>
    ) {
        appInfo.type = 3
        appInfo.packageName = withParam["packageName"].toString()
        appInfo.msisdn = withParam["phoneNumber"].toString()
        sdk.startAcceleration(appInfo, object : AccelerationCallBack() {
            override fun onResult(resultCode: Int, resultMessage: String?) {
                Timber.d("startAcceleration resultCode : $resultCode")
                Timber.d("startAcceleration resultMessage : $resultMessage")

                // Only messages carrying an errorCode are parsed as an error payload
                val errorResponse = if (resultMessage != null && resultMessage.contains(
                        "errorCode", true
                    )
                ) {
                    // The match above ignores case, so "ErrorCode" also reaches this parse; a
                    // message that contains the word but is not valid JSON makes fromJson throw
                    // here.
                    gson.fromJson<BoosterAccelerationErrorMessageRemoteResponse?>(
                        resultMessage, BoosterAccelerationErrorMessageRemoteResponse::class.java
                    )
                } else {
                    null
                }

                // A zero code counts as success and any parsed payload is dropped. A non-zero code
                // carries the payload when one was parsed. Example: code 2 with a message holding
                // errorCode gives BoosterAccelerationRemoteResponse(2, payload); code 2 with a
                // plain message gives BoosterAccelerationRemoteResponse(2).
                if (resultCode == 0) {
                    emitter.onNext(BoosterAccelerationRemoteResponse(resultCode))
                } else {
                    errorResponse?.let {
                        emitter.onNext(
                            BoosterAccelerationRemoteResponse(
                                resultCode,
                                it
                            )
                        )
                    } ?: emitter.onNext(BoosterAccelerationRemoteResponse(resultCode))
                }
            }

        })
    }

    /**
     * Follows emitStartAcceleration without request parameters, applying the same error-payload
     * and result-code rules to the stop callback.
     */
    private fun emitStopAcceleration(emitter: FlowableEmitter<BoosterAccelerationRemoteResponse>) {
        sdk.stopAcceleration(object : AccelerationCallBack() {
            override fun onResult(resultCode: Int, resultMessage: String?) {
                Timber.d("stopAcceleration resultCode : $resultCode")
                Timber.d("stopAcceleration resultMessage : $resultMessage")

                // Only messages carrying an errorCode are parsed as an error payload
                val errorResponse = if (resultMessage != null && resultMessage.contains(
                        "errorCode", true
                    )
                ) {
                    gson.fromJson<BoosterAccelerationErrorMessageRemoteResponse?>(
                        resultMessage, BoosterAccelerationErrorMessageRemoteResponse::class.java
                    )
                } else {
                    null
                }

                if (resultCode == 0) {
                    emitter.onNext(BoosterAccelerationRemoteResponse(resultCode))
                } else {
                    errorResponse?.let {
                        emitter.onNext(
                            BoosterAccelerationRemoteResponse(
                                resultCode,
                                it
                            )
                        )
                    } ?: emitter.onNext(BoosterAccelerationRemoteResponse(resultCode))
                }
            }

        })
    }

    /**
     * The status is read on each subscription rather than when this method is called, and BUFFER
     * holds items until downstream requests them.
     */
    override fun getAccelerationStatus(): Flowable<BaseResponse<BoosterAccelerationStatusResponse>> {
        return Flowable.create(
            { emitter -> emitAccelerationStatus(emitter) },
            BackpressureStrategy.BUFFER
        )
    }

    override fun stopAcceleration(): Flowable<BoosterAccelerationRemoteResponse> {
        return Flowable.create({ emitter -> emitStopAcceleration(emitter) }, BackpressureStrategy.BUFFER)
    }


    /**
     * Runs eagerly: the fields are copied and sdk.init is called when this method is invoked, and
     * Flowable.just only replays the stored Boolean to each subscriber.
     */
    override fun init(withParam: Map<String?, Any?>): Flowable<Boolean> {
        accServerInfo.serverIp = withParam["serverIp"].toString()
        // Ports go through their string form, so 8080 or "8080" both give 8080. A missing key
        // becomes "null", and toInt() throws NumberFormatException before the SDK is called.
        accServerInfo.accelerateServerPort = withParam["accelerateServerPort"].toString().toInt()
        accServerInfo.speedServerIp =
            withParam["speedServerIp"].toString()
        accServerInfo.speedServerPort =
            withParam["speedServerPort"].toString().toInt()
        accServerInfo.noSpeedServerIp =
            withParam["noSpeedServerIp"].toString()
        accServerInfo.noSpeedServerPort =
            withParam["noSpeedServerPort"].toString().toInt()
        accServerInfo.ak = withParam["ak"].toString()
        accServerInfo.sk = withParam["sk"].toString()
        accServerInfo.partnerId = withParam["partnerId"].toString()
        val result = sdk.init(context, accServerInfo)
        return Flowable.just(result)
    }

    /**
     * Each subscription runs emitStartAcceleration again, so resubscribing starts acceleration
     * again with the same map.
     */
    override fun startAcceleration(withParam: Map<String?, Any?>): Flowable<BoosterAccelerationRemoteResponse> {
        return Flowable.create(
            { emitter -> emitStartAcceleration(withParam, emitter) },
            BackpressureStrategy.BUFFER
        )
    }

    override fun getPingRecords(withParam: Map<String?, Any?>): Flowable<BaseResponse<BoosterPingRecordCollectionResponse>> {
        return Flowable.create(
            { emitter -> emitPingRecords(withParam, emitter) }, BackpressureStrategy.BUFFER
        )
    }
}
