/*
 * Builds an analytics submit request from the activity, the log name, the screen name and an
 * optional bundle, then hands it to the injected use case with a new IO-backed coroutine scope. It
 * also keeps the view it is given through setView.
 */
package app.fragment

import android.app.Activity
import android.os.Bundle
import analytic2.AnalyticSubmitUseCase
import id.co.obrolia.domain.model.request.analytic.AnalyticSubmitRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AnalyticsPresenter @Inject constructor(private val submitAnalyticUseCase: AnalyticSubmitUseCase) :
    PresenterContract {
    /**
     * Set through setView; submitAnalytic never reads it, so a submission works with or without a
     * view.
     */
    private var view: BoosterAccelerationStatusUseCase? = null
    override fun setView(view: BoosterAccelerationStatusUseCase?) {
        this.view = view
    }

    fun submitAnalytic(
        activity: Activity,
        logName: String?,
        screenName: String?,
        data: Bundle?
    ) {
        // A new scope is made on every call and not kept in a field, so nothing in this class
        // cancels a running submission.
        val scope = CoroutineScope(Dispatchers.IO)
        val request = AnalyticSubmitRequest(activity)
        request.logName = logName
        request.screenName = screenName
        request.data = data
        // Fire and forget: the remaining arguments keep their defaults
        submitAnalyticUseCase.execute(scope, param = request)
    }
}
