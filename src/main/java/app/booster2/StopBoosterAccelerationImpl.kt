/*
 * Stops booster acceleration through the repository and classifies each emitted Result the same
 * way the start path does, but without any request data. A resultCode of 0 passes through; every
 * other outcome submits an error log first. Code -2 stays a Success, with its errorMessage
 * replaced by text fetched for the errorCode when one exists. Other nonzero codes that carry an
 * errorCode become Result.Error.
 */
package app.booster2

import app.booster.data.BoosterRepository
import app.errorlog.ErrorLogSubmitUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.acceleration.BoosterAccelerationData
import id.co.obrolia.domain.model.entity.booster.acceleration.BoosterStopAccelerationException
import id.co.obrolia.domain.model.request.error.ErrorLogStopAccelerationSubmitRequest
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.disposables.Disposable

/**
 * Build takes no arguments, so nothing specific to a caller reaches the repository or the error
 * logs.
 */
@JvmSuppressWildcards
@Singleton
class StopBoosterAccelerationImpl @Inject constructor(
    private val boosterRepository: BoosterRepository,
    private val getBoosterAccelerationErrorMessageUseCase: BoosterConfigStringFetcher,
    private val submitErrorLogUseCase: ErrorLogSubmitUseCase
) : BoosterAccelerationUseCase {
  /**
   * The interface requires this slot; it starts null and is not assigned in this class.
   */
  override var disposable: Disposable? = null

  /**
   * Each stopAcceleration item becomes one emitted result through flatMap, keeping repository
   * order, because every branch returns a one-item Flowable.
   */
  override fun build(): Flowable<Result<BoosterAccelerationData>> {
    return boosterRepository.stopAcceleration()
        .flatMap { startAccelerationResult ->
          mapStopAccelerationResult(startAccelerationResult)
        }
  }

  /**
   * The parameter holds the stop response despite its name. Logs here omit phone number and
   * package name because there is no request.
   */
  private fun mapStopAccelerationResult(
      startAccelerationResult: Result<BoosterAccelerationData>
  ): Flowable<Result<BoosterAccelerationData>> {
    return when (startAccelerationResult) {
      is Result.Success -> {
        when (startAccelerationResult.data.resultCode) {
          0 -> {
            Flowable.just(startAccelerationResult)
          }
          -2 -> {
            // Example: resultCode -2 with errorCode 4 logs code "4" with the original message,
            // then overwrites errorMessage with the text fetched for "4" and emits Success around
            // the same data object.
            startAccelerationResult.data.errorCode?.let {
              submitErrorLogUseCase.execute(
                  ErrorLogStopAccelerationSubmitRequest(
                      exception = BoosterStopAccelerationException(startAccelerationResult.data.errorMessage),
                      statusCode = startAccelerationResult.data.resultCode.toString(),
                      code = startAccelerationResult.data.errorCode.toString(),
                      message = startAccelerationResult.data.errorMessage
                  )
              )
              // Replace the message with the mapped one and still report success
              startAccelerationResult.data.errorMessage =
                  getBoosterAccelerationErrorMessageUseCase.execute(startAccelerationResult.data.errorCode.toString())
                      .run {
                        // A non-Success lookup yields an empty string, so a missing message never
                        // fails the stream.
                        if (this is Result.Success) {
                          this.data
                        } else ""
                      }
              Flowable.just(Result.Success(startAccelerationResult.data))
            } ?: let {
              // Without an errorCode, the resultCode "-2" doubles as the logged code, and the
              // result passes through unchanged.
              submitErrorLogUseCase.execute(
                  ErrorLogStopAccelerationSubmitRequest(
                      exception = BoosterStopAccelerationException(startAccelerationResult.data.errorMessage),
                      statusCode = startAccelerationResult.data.resultCode.toString(),
                      code = startAccelerationResult.data.resultCode.toString(),
                      message = startAccelerationResult.data.errorMessage
                  )
              )
              Flowable.just(startAccelerationResult)
            }
          }
          else -> {
            // As on the start path, the actual resultCode is logged here.
            startAccelerationResult.data.errorCode?.let { accErrorCode ->
              //Neu ERROR CODE ko Null thi set thong bao
              submitErrorLogUseCase.execute(
                  ErrorLogStopAccelerationSubmitRequest(
                      exception = BoosterStopAccelerationException(startAccelerationResult.data.errorMessage),
                      statusCode = startAccelerationResult.data.resultCode.toString(),
                      code = startAccelerationResult.data.errorCode.toString(),
                      message = startAccelerationResult.data.errorMessage
                  )
              )
              // Example: resultCode 5 with errorCode 9 emits Result.Error holding the text fetched
              // for "9"; the data object is not forwarded.
              Flowable.just(
                  Result.Error(
                      getBoosterAccelerationErrorMessageUseCase.execute(startAccelerationResult.data.errorCode.toString())
                          .run {
                            if (this is Result.Success) {
                              this.data
                            } else ""
                          }
                  )
              )

            } ?: let {
              // With no errorCode, "-1" is logged for status and code, and the original Success
              // reaches the caller with its nonzero resultCode.
              submitErrorLogUseCase.execute(
                  ErrorLogStopAccelerationSubmitRequest(
                      exception = BoosterStopAccelerationException(startAccelerationResult.data.errorMessage),
                      statusCode = "-1",
                      code = "-1",
                      message = startAccelerationResult.data.errorMessage
                  )
              )
              Flowable.just(startAccelerationResult)
            }
          }
        }
      }
      is Result.Error -> {
        // Error and Failure carry no codes, so "-1" fills status and code, and the original result
        // is passed on after logging.
        submitErrorLogUseCase.execute(
            ErrorLogStopAccelerationSubmitRequest(
                exception = BoosterStopAccelerationException(startAccelerationResult.message),
                statusCode = "-1",
                code = "-1",
                message = startAccelerationResult.message
            )
        )
        Flowable.just(startAccelerationResult)
      }
      is Result.Failure -> {
        submitErrorLogUseCase.execute(
            ErrorLogStopAccelerationSubmitRequest(
                exception = BoosterStopAccelerationException(startAccelerationResult.exception.message),
                statusCode = "-1",
                code = "-1",
                message = startAccelerationResult.exception.message
            )
        )
        Flowable.just(startAccelerationResult)
      }
    }
  }
}
