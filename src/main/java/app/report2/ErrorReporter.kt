package app.report2

/**
 * Provide a way to report in-app error to error reporting back end.
 */
interface ErrorReporter {
    /**
     * Report the given exception to error reporting service back end with the
     * given log param.
     * This method is for reporting non-fatal in-app error.
     *
     * @param param the log param.
     * @param exception the exception to report.
     */
    fun report(param: Map<String, Any>, exception: Exception)
}
