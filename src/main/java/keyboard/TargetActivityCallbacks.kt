/*
 * Narrows application-wide activity lifecycle events to the creation and destruction of one target
 * activity and ignores all other events. On destruction it unregisters itself before calling
 * onTargetDestroyed, so that hook fires at most once.
 */
package keyboard

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class TargetActivityCallbacks(
    private val targetActivity: Activity
) : Application.ActivityLifecycleCallbacks {
    abstract fun onTargetCreated()
    abstract fun onTargetDestroyed()

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (targetActivity == activity) {
            onTargetCreated()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (targetActivity == activity) {
            // Unregistering first drops the application's reference to this callback and to the
            // activity it holds.
            targetActivity.application.unregisterActivityLifecycleCallbacks(this)
            onTargetDestroyed()
        }
    }
}
