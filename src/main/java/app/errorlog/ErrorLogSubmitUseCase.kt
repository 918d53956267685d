package app.errorlog

import app.result.ParamSyncUseCase
import id.co.obrolia.domain.model.request.error.ErrorLogSubmitRequest

/**
 * Synchronous use case: takes an ErrorLogSubmitRequest and returns a Result with no payload.
 */
interface ErrorLogSubmitUseCase : ParamSyncUseCase<ErrorLogSubmitRequest, Unit>
