/*
 * Passes an error log request's map and exception to an error reporter, then returns Success as
 * soon as report returns, without checking any outcome.
 */
package data.error

import errorlog.ErrorLogRepository
import id.co.obrolia.domain.model.request.error.ErrorLogSubmitRequest
import javax.inject.Inject
import app.report2.ErrorReporter
import app.result.Result

class ErrorLogRepositoryImpl @Inject constructor(
    private val remote: ErrorReporter
) : ErrorLogRepository {
    override fun submitErrorLog(param: ErrorLogSubmitRequest): Result<Unit> {
        remote.report(param.toMap(), param.exception)

        return Result.Success(Unit)
    }
}
