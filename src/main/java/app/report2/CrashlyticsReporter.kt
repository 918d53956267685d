/*
 * Sends non-fatal reports to Firebase Crashlytics, adding each param entry as a custom key before
 * it records the exception.
 */
package app.report2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import timber.log.Timber

/**
 * A [crash reporter][CrashReporter] implementation that using [FirebaseCrashlytics].
 */
class CrashlyticsReporter @Inject constructor(): CrashReporter {
    override fun report(param: Map<String, Any>, exception: Exception) {
        Timber.w("${CrashlyticsReporter::class.java} : submit log")

        val service = FirebaseCrashlytics.getInstance()

        // Keys are set before recordException so the report carries them. Values are converted to
        // strings.
        param.forEach { (key, value) ->
            service.setCustomKey(key, value.toString())
        }

        service.recordException(exception)
    }
}
