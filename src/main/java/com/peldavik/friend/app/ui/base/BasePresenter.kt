/*
 * Turns failures from network calls into the app's Error type, logs errors at debug level, and
 * gives presenters a login gate based on the cached token.
 */
package com.peldavik.friend.app.ui.base

import android.text.TextUtils
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.friend.domain.entity.common.Error
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class BasePresenter {
    protected fun onError(throwable: Throwable) {
        Timber.d(throwable.message)
    }

    /**
     * An HttpException below 500 reads the error body as JSON and uses status.message when
     * present, otherwise the HTTP reason phrase. Codes of 500 and above keep the reason phrase.
     * Timeout and connection exceptions become Error(0, "Time out"), and other throwables keep
     * their message with code 200. A null body, a non-JSON body, a missing field or a null message
     * is caught and becomes 500 with generic text. For example, 404 with {"status":{"message":"Not
     * found"}} gives Error(404, "Not found").
     */
    protected fun defaultError(throwable: Throwable): Error {
        return try {
            if (throwable is HttpException) {
                if (throwable.code() < HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    // An OkHttp response body can only be read once.
                    val response = throwable.response()?.errorBody()?.string()

                    val jsonObject = JSONObject(response as String)
                    val message: String = if (!jsonObject.isNull("status")) {
                        val statusObject = jsonObject.getJSONObject("status")

                        statusObject.getString("message")

                    } else {
                        throwable.message()
                    }

                    Error(throwable.code(), message)
                } else {
                    Error(throwable.code(), throwable.message())
                }
            } else {
                when (throwable) {
                    is TimeoutException,
                    is SocketTimeoutException,
                    is SocketException,
                    is ConnectException,
                    is UnknownHostException ->
                        Error(0, "Time out")
                    else ->
                        Error(HttpURLConnection.HTTP_OK, throwable.message!!)
                }
            }
        } catch (e: Exception) {
            Error(HttpURLConnection.HTTP_INTERNAL_ERROR, "Error happen. Please try again!")
        }
    }

    /**
     * Like hasLogin, but doLogin runs when the token is null or empty and onNext runs otherwise.
     */
    protected fun needLoginObroLia(doLogin: () -> Unit, onNext: () -> Unit) {

        val user: String? = AuthCache.getAccessToken()

        if (!TextUtils.isEmpty(user)) {
            onNext.invoke()
        } else {
            doLogin.invoke()
        }
    }
}
