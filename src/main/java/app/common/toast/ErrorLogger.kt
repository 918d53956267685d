package app.common.toast

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Logs an error that was caught and handled: to the log, and to Crashlytics as a non-fatal.
 */
object ErrorLogger {

    fun log(error: Throwable) {
        Timber.e(error)
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
