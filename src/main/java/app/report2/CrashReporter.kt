package app.report2

/**
 * Provide a way to report in-app error to crash reporting back end.
 */
interface CrashReporter {
    /**
     * Report the given exception to crash reporting service back end with the
     * given log param.
     *
     * @param param the log param.
     * @param exception the exception to report.
     */
    fun report(param: Map<String, Any>, exception: Exception)
}
