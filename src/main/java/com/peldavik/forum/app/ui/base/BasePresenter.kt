/*
 * Base for presenters that turn failed calls into Error values for the view and branch on whether
 * a cached access token exists. defaultError maps HTTP, network and other failures to a code and a
 * message, while onError only logs the message at debug level.
 */
package com.peldavik.forum.app.ui.base

import android.text.TextUtils
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.forum.R
import com.peldavik.forum.domain.entity.common.Error
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

abstract class BasePresenter {

    /**
     * For example, an HTTP 404 whose body is {"status":{"message":"Not found"}} gives Error(404,
     * "Not found"). An HTTP 503 gives its HTTP status message, and any connection or timeout
     * failure gives code 0. If the error body is missing or is not JSON, the cast or parse throws
     * and the catch returns code 500 with the app's generic message.
     */
    open fun defaultError(t: Throwable): Error {
        return try {
            when {
                t is HttpException -> {
                    if (t.code() < 500) {
                        val errorMessage = JSONObject(t.response()?.errorBody()?.string() as String).let {
                            if (!it.isNull("status")) it.getJSONObject("status").getString("message") else t.message()
                        }
                        Error(t.code(), errorMessage)
                    } else {
                        Error(t.code(), t.message())
                    }
                }
                t is TimeoutException ||
                        t is SocketTimeoutException ||
                        t is SocketException ||
                        t is ConnectException ||
                        t is UnknownHostException -> {
                    Error(0, "Time out")
                }
                else -> {
                    // Other failures are reported with code 200 and the throwable's message. A
                    // null message throws here and also ends in the 500 branch.
                    Error(200, t.message!!)
                }
            }
        } catch (e: Exception) {
            Error(500, PeldavikTextUtil.getString(R.string.error_message))
        }
    }

    /**
     * Runs doLogin when no access token is cached and onNext otherwise, using the same check as
     * BaseFragment.hasLogin.
     */
    protected fun needLoginObroLia(doLogin: () -> Unit, onNext: () -> Unit) {
        if (TextUtils.isEmpty(AuthCache.getAccessToken()))
            doLogin.invoke()
        else
            onNext.invoke()
    }

    protected fun onError(t: Throwable) {
        Timber.d(t.message)
    }
}
