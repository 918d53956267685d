/*
 * Implements ErrorReporter by passing every report call unchanged to the injected CrashReporter.
 */
package app.report2

import javax.inject.Inject

class DelegatingErrorReporter @Inject constructor(
    private val service: CrashReporter
) : ErrorReporter {
    override fun report(param: Map<String, Any>, exception: Exception) {
        service.report(param, exception)
    }
}
