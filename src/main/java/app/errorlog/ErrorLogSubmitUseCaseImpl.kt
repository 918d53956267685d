/*
 * Submits an error log by passing the request directly to ErrorLogRepository. It returns the
 * repository's Result unchanged, with no validation or mapping.
 */
package app.errorlog

import app.result.Result
import errorlog.ErrorLogRepository
import id.co.obrolia.domain.model.request.error.ErrorLogSubmitRequest
import javax.inject.Inject

class ErrorLogSubmitUseCaseImpl @Inject constructor(
    private val repository: ErrorLogRepository
) : ErrorLogSubmitUseCase {

    override fun execute(param: ErrorLogSubmitRequest): Result<Unit> {
        return repository.submitErrorLog(param)
    }
}
