/*
 * Declares the use case that fetches ping records for a request as a Result-wrapped list. Its
 * execute override adds nothing and passes every argument, callbacks included, unchanged to the
 * ParamObservableUseCase default.
 */
package app.booster2

import app.result.ParamObservableUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.ping_record.BoosterPingRecordData
import id.co.obrolia.domain.model.request.booster.ping_record.BoosterPingRecordCollectionFetchingRequest

interface BoosterPingRecordCollectionUseCase : ParamObservableUseCase<BoosterPingRecordCollectionFetchingRequest, List<BoosterPingRecordData>> {

    override fun execute(
            param: BoosterPingRecordCollectionFetchingRequest,
            onLoading: ((Boolean) -> Unit)?,
            onResult: ((Result<List<BoosterPingRecordData>>) -> Unit)?,
            onMessage: ((String) -> Unit)?,
            onError: ((Throwable) -> Unit)?
    ) {
        super.execute(param, onLoading, onResult, onMessage, onError)
    }
}
