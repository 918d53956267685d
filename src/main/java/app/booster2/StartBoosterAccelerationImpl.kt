/*
 * Starts booster acceleration through the repository and turns each emitted Result into exactly
 * one Result for the caller. A resultCode of 0 passes straight through. Every other Success, and
 * every Error or Failure, first submits an error log built from the response and from the
 * request's phone number and package name. When an errorCode is present it is looked up through
 * the config string fetcher to get user-facing text. Code -2 still ends as Success with its
 * errorMessage replaced, while other nonzero codes that carry an errorCode become Result.Error.
 */
package app.booster2

import app.booster.data.BoosterRepository
import app.errorlog.ErrorLogSubmitUseCase
import app.result.Result
import id.co.obrolia.domain.model.entity.booster.acceleration.BoosterAccelerationData
import id.co.obrolia.domain.model.entity.booster.acceleration.BoosterStartAccelerationException
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterStartAccelerationRequest
import id.co.obrolia.domain.model.request.error.ErrorLogStartAccelerationSubmitRequest
import io.reactivex.Flowable
import javax.inject.Inject
import io.reactivex.disposables.Disposable
import security.aes.AesCrypto

/**
 * Wraps the repository start call with result classification and error logging.
 */
@JvmSuppressWildcards
class StartBoosterAccelerationImpl @Inject constructor(
    private val boosterRepository: BoosterRepository,
    private val getBoosterAccelerationErrorMessageUseCase: BoosterConfigStringFetcher,
    private val submitErrorLogUseCase: ErrorLogSubmitUseCase
) : BoosterAccelerationStarter {
  /**
   * The interface requires this slot; it starts null and is not assigned in this class.
   */
  override var disposable: Disposable? = null

  /**
   * Through flatMap, each item from startAcceleration becomes a one-item Flowable, so the stream
   * emits one result per repository result, in the same order.
   */
  override fun buildObservable(request: BoosterStartAccelerationRequest):
      Flowable<Result<BoosterAccelerationData>> {
    return boosterRepository.startAcceleration(request)
        .flatMap { startAccelerationResult ->
          mapStartAccelerationResult(request, startAccelerationResult)
        }
  }

  /**
   * The request is used only to fill the phone number and package name of each error log.
   */
  private fun mapStartAccelerationResult(
      request: BoosterStartAccelerationRequest,
      startAccelerationResult: Result<BoosterAccelerationData>
  ): Flowable<Result<BoosterAccelerationData>> {
    return when (startAccelerationResult) {
      is Result.Success -> {
        // Only 0 counts as plain success; -2 and every other value are treated as reported
        // failures.
        when (startAccelerationResult.data.resultCode) {
          -2 -> {
            // Example: resultCode -2 with errorCode 7 logs code "7", then replaces errorMessage
            // with the text fetched for "7" and emits Success. Logging runs before the overwrite,
            // so the log keeps the repository's original message.
            startAccelerationResult.data.errorCode?.let {
              submitErrorLogUseCase.execute(
                  ErrorLogStartAccelerationSubmitRequest(
                      exception = BoosterStartAccelerationException(startAccelerationResult.data.errorMessage),
                      statusCode = startAccelerationResult.data.resultCode.toString(),
                      code = startAccelerationResult.data.errorCode.toString(),
                      message = startAccelerationResult.data.errorMessage,
                      phoneNumber = AesCrypto.decryptDefault(request.phoneNumber),
                      packageName = request.packageName
                  )
              )
              // Replace the message with the mapped one and still report success
              startAccelerationResult.data.errorMessage =
                  getBoosterAccelerationErrorMessageUseCase.execute(startAccelerationResult.data.errorCode.toString())
                      .run {
                        // Any non-Success from the fetcher leaves the message as an empty string
                        // rather than failing the stream.
                        if (this is Result.Success) {
                          this.data
                        } else ""
                      }
              // The new Success wraps the same data object, which has now been mutated.
              Flowable.just(Result.Success(startAccelerationResult.data))
            } ?: let {
              // With no errorCode, the resultCode itself ("-2") is logged as the code, and the
              // original result is emitted untouched.
              submitErrorLogUseCase.execute(
                  ErrorLogStartAccelerationSubmitRequest(
                      exception = BoosterStartAccelerationException(startAccelerationResult.data.errorMessage),
                      statusCode = startAccelerationResult.data.resultCode.toString(),
                      code = startAccelerationResult.data.resultCode.toString(),
                      message = startAccelerationResult.data.errorMessage,
                      phoneNumber = AesCrypto.decryptDefault(request.phoneNumber),
                      packageName = request.packageName
                  )
              )
              Flowable.just(startAccelerationResult)
            }
          }

          0 -> {
            Flowable.just(startAccelerationResult)
          }
          else -> {
            // Example: resultCode 3 with errorCode 12 logs status "3" and code "12", then emits
            // Result.Error carrying the text fetched for "12"; the original data is dropped.
            startAccelerationResult.data.errorCode?.let { accErrorCode ->
              //Neu ERROR CODE ko Null thi set thong bao
              submitErrorLogUseCase.execute(
                  ErrorLogStartAccelerationSubmitRequest(
                      exception = BoosterStartAccelerationException(startAccelerationResult.data.errorMessage),
                      statusCode = startAccelerationResult.data.resultCode.toString(),
                      code = startAccelerationResult.data.errorCode.toString(),
                      message = startAccelerationResult.data.errorMessage,
                      phoneNumber = AesCrypto.decryptDefault(request.phoneNumber),
                      packageName = request.packageName
                  )
              )
              Flowable.just(
                  Result.Error(
                      getBoosterAccelerationErrorMessageUseCase.execute(startAccelerationResult.data.errorCode.toString())
                              .run {
                                if (this is Result.Success) {
                                  this.data
                                } else ""
                              })
              )

            } ?: let {
              // With no errorCode, status and code are both logged as "-1", and the original
              // Success is emitted even though its resultCode is nonzero.
              submitErrorLogUseCase.execute(
                  ErrorLogStartAccelerationSubmitRequest(
                      exception = BoosterStartAccelerationException(startAccelerationResult.data.errorMessage),
                      statusCode = "-1",
                      code = "-1",
                      message = startAccelerationResult.data.errorMessage,
                      phoneNumber = AesCrypto.decryptDefault(request.phoneNumber),
                      packageName = request.packageName
                  )
              )
              Flowable.just(startAccelerationResult)
            }
          }
        }
      }
      is Result.Error -> {
        // A repository Error or Failure carries no codes, so both log "-1" for status and code,
        // take their message from the Error or the exception, and pass the original result
        // through.
        submitErrorLogUseCase.execute(
            ErrorLogStartAccelerationSubmitRequest(
                exception = BoosterStartAccelerationException(startAccelerationResult.message),
                statusCode = "-1",
                code = "-1",
                message = startAccelerationResult.message,
                phoneNumber = AesCrypto.decryptDefault(request.phoneNumber),
                packageName = request.packageName
            )
        )
        Flowable.just(startAccelerationResult)
      }
      is Result.Failure -> {
        submitErrorLogUseCase.execute(
            ErrorLogStartAccelerationSubmitRequest(
                exception = BoosterStartAccelerationException(startAccelerationResult.exception.message),
                statusCode = "-1",
                code = "-1",
                message = startAccelerationResult.exception.message,
                phoneNumber = AesCrypto.decryptDefault(request.phoneNumber),
                packageName = request.packageName
            )
        )
        Flowable.just(startAccelerationResult)
      }
    }
  }
}
