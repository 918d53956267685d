/*
 * Sends an analytic event to one of two injected trackers as soon as pushEvent is called, then
 * wraps the outcome in a flow.
 */
package analytic

import analytics.EventTracker
import id.co.obrolia.domain.model.request.analytic.AnalyticSubmitRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.StoreAvailability

class AnalyticRemoteDataSourceImpl @Inject constructor(
    private val firebase: EventTracker,
    private val huawei: EventTracker
) : AnalyticRemoteDataSource {

    override fun pushEvent(param: AnalyticSubmitRequest): Flow<Boolean> {
        return try {
            // Events go to Firebase when GMS is available, otherwise to the Huawei tracker
            if (StoreAvailability.isGmsAvailable) firebase.track(param.buildParams())
            else huawei.track(param.buildParams())
            // Tracking has already run before anyone collects, so collectors only receive a single
            // true.
            flow { emit(true) }
        } catch (e: Exception) {
            // A tracking failure does not escape pushEvent itself; it is rethrown only when the
            // returned flow is collected.
            flow { throw e }
        }
    }
}
