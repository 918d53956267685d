/*
 * Declares how an error log request is submitted and returns a Result<Unit>.
 */
package errorlog

import id.co.obrolia.domain.model.request.error.ErrorLogSubmitRequest
import app.result.Result

interface ErrorLogRepository {
    fun submitErrorLog(submitErrorLogRequest: ErrorLogSubmitRequest) : Result<Unit>
}
