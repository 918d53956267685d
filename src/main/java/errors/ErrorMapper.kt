/*
 * Turns any Throwable into an AppError for the UI. HTTP failures keep their status code and get a
 * view state chosen by status. Connection and timeout failures get code 11 and the Error state,
 * and anything else gets code 1 with the throwable's message. Gson is injected in init, so it must
 * be set before mapError parses an error body.
 */
package errors

import app.error.AppError

import app.format.StringUtils2
import app.state.ViewState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import injection.Injector
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber

class ErrorMapper {

    @Inject lateinit var gson: Gson

    /**
     * Injection runs on construction, so gson is set before any mapError call; this relies on
     * Injector.instance already being set up.
     */
    init { Injector.instance.component().inject(this) }

    fun mapError(error: Throwable): AppError {
        // Fallback result for any throwable that the branches below do not replace.
        var mappedError = AppError(
            1,
            StringUtils2.orEmpty(error.message)
        )

        if (error is HttpException) {
            try {
                val errorCode = error.code()
                val errorBody = error.response()?.errorBody()?.charStream()
                // The body is parsed before mappedError is replaced, so a parse failure jumps to
                // the catch and leaves the code-1 fallback in place.
                val errorBodyModel = gson.fromJson<ErrorResponse>(
                    errorBody,
                    object: TypeToken<ErrorResponse>(){}.type)
                val serverErrorCode = errorBodyModel?.status

                mappedError = error.message.let {
                    AppError(
                        errorCode,
                        error.message.toString()
                    )
                }

                // 401 and 403 map to Idle. Any other code up to and including 500, e.g. 404, maps
                // to Loading. Codes above 500, e.g. 503, keep AppError's default type.
                if (errorCode == STATUS_CODE_UNAUTHORIZED || errorCode == STATUS_CODE_FORBIDDEN) {
                    mappedError.type = ViewState.Idle
                }
                else if (errorCode <= 500) {
                    mappedError.type = ViewState.Loading
                }
            }
            catch (e: Throwable) {
                Timber.e(e)
                app.format.error(e.localizedMessage)
            }
        } else if (error is TimeoutException
            || error is SocketTimeoutException
            || error is SocketException
            || error is ConnectException
            || error is UnknownHostException) {

            // Timeout, socket, connection and unknown-host failures all share one fixed code and
            // message.
            mappedError = AppError(
                11,
                "Something is wrong with your internet",
                type = ViewState.Error
            )
        }

        return mappedError
    }

    companion object {
        private const val STATUS_CODE_UNAUTHORIZED = 401
        private const val STATUS_CODE_FORBIDDEN = 403
    }

    data class ErrorResponse(
        val status: ErrorStatus? = null
    )

    class ErrorStatus
}
