/*
 * Shared presenter base that turns any Throwable into a domain Error for views, and wraps the chat
 * sign-in checks and SDK user setup in callback form. Subclasses call defaultError from their
 * onError override. It stores the last HTTP error body in errorResp so its catch block can parse
 * that body again if the first parse throws. The auth helpers run a use case, an RxJava 1 API call
 * or an SDK listener and pass each result to optional lambdas, so a null callback drops that
 * outcome.
 */
package com.peldavik.chat.app.ui.presenters

import android.content.Context
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.ErrorItems
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

open class BasePresenter {

    protected var userChat: UserCache = UserCache
    /**
     * Raw error body of the most recent HttpException; it is written before parsing so the
     * fallback in the catch block can read it again.
     */
    private var errorResp = ""

    /**
     * Order of checks matters: no network wins over the exception type, so an HttpException while
     * offline still yields code 0 with the no-network text. Any exception thrown while building
     * the result, such as a body that is not JSON, lands in the catch block.
     */
    protected fun defaultError(t: Throwable): Error {
        try {
            var code = 500
            var errorText: String?

            return when {
                !Utils.isConnected(PeldavikApplication.context) -> {
                    errorText = PeldavikTextUtil.getString(R.string.message_no_network_connection)
                    return Error(0, "status", listOf(ErrorItems("error", errorText.orEmpty())))
                }
                t is HttpException -> {
                    // A missing body becomes the text null through toString, which JSONObject
                    // rejects, sending control to the catch block.
                    errorResp = t.response()?.errorBody()?.string().toString()
                    if (t.code() < 500) {
                        val errorBody = errorResp
                        val jsonObjectError = JSONObject(errorBody)
                        // For codes below 500, the message is read from the nested error object
                        // when the body has a non-null status key; otherwise the HTTP reason
                        // phrase from message() is used.
                        if (!jsonObjectError.isNull("status")) {
                            val jsonObjectStatus = jsonObjectError.getJSONObject("error")
                            errorText = jsonObjectStatus.getString("message")
                        } else {
                            errorText = t.message()
                        }
                        code = t.code()
                        Error(code, "runtime", listOf(ErrorItems("error", errorText.orEmpty())))
                    } else {
                        code = t.code()
                        errorText = t.message
                        Error(code, "runtime", listOf(ErrorItems("error", errorText.orEmpty())))
                    }
                }
                // Every network I/O failure listed here is reported as code 0 with the fixed text
                // Time out, the same code as the offline case.
                t is TimeoutException || t is SocketTimeoutException || t is SocketException
                || t is ConnectException
                || t is UnknownHostException -> {
                    errorText = "Time out"
                    return Error(0, "runtime", listOf(ErrorItems("error", errorText.orEmpty())))
                }
                else -> {
                    errorText = t.message
                    return Error(code, "runtime", listOf(ErrorItems("error", errorText.orEmpty())))
                }
            }
        } catch (e: Exception) {
            // Fallback: generic error text with code 500. Both are replaced by the message in the
            // body's status object and the real HTTP code only if this second parse succeeds; a
            // failure here is only logged.
            var code = 500
            var errorText = PeldavikTextUtil.getString(R.string.error_message)
            if (t is HttpException) {
                try {
                    val jsonObjectError = JSONObject(errorResp)
                    val status = jsonObjectError.getJSONObject("status")
                    errorText = status.getString("message")
                    code = t.code()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            return Error(code, "runtime", listOf(ErrorItems("error", errorText.orEmpty())))
        }
    }

    fun isConnected(context: Context): Boolean = Utils.isConnected(context)

    /**
     * Only logs; subclasses override it to also pass defaultError(t) to their view.
     */
    protected open fun onError(t: Throwable) {
        Timber.e(t)
    }

    /**
     * onSuccess fires on each emitted AuthResponse rather than on completion, and the response
     * itself is not passed on.
     */
    protected fun onAuthChatRoom(
        authUseCase: AuthChatRoomUseCase,
        onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null
    ) {
        authUseCase.execute(object : DisposableObserver<AuthResponse>() {
            override fun onNext(t: AuthResponse) {
                onSuccess?.invoke()
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {
                onError?.invoke(e)
            }

        })
    }

    /**
     * Failure code 1 means a token exists but PeldavikCore has no user set up. Code 0 means the
     * token is empty.
     */
    protected fun onCheckAuthStatus(
        onSuccess: (() -> Unit)? = null, onFailure: ((Int) -> Unit)? = null
    ) {
        val dgAccessToken = UserData.getInstance().getDGAccessToken()
        // A set-up core without a stored token still reports 0, because the else branch covers
        // every case without a token.
        val hasPeldavikCoreSetup = PeldavikCore.hasSetupUser()
        val hasLogin = dgAccessToken.isNotEmpty()
        when {
            hasLogin && hasPeldavikCoreSetup -> {
                onSuccess?.invoke()
            }
            hasLogin && !hasPeldavikCoreSetup -> {
                onFailure?.invoke(1)
            }
            else -> {
                onFailure?.invoke(0)
            }

        }
    }

    protected fun setUserPeldavikAccount(
        onSuccess: ((PeldavikAccount) -> Unit)? = null,
        onFailure: ((Throwable) -> Unit)? = null
    ) {
        // Uses the rx (RxJava 1) schedulers rather than the io.reactivex ones imported above: the
        // request runs on an IO thread and both callbacks run on the Android main thread.
        PeldavikApi.getInstance().userData
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ account ->
                onSuccess?.invoke(account)
            }, { e ->
                onFailure?.invoke(e)
            })
    }

    protected fun setUserWithIdentityToken(
        identityToken: String, onSuccess: ((PeldavikAccount) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        PeldavikCore.setUserWithIdentityToken(
            identityToken,
            object : PeldavikCore.SetUserListener {
                override fun onSuccess(account: PeldavikAccount?) {
                    // A null account, or below a null error, is swallowed, so neither callback
                    // runs in that case.
                    account?.let {
                        onSuccess?.invoke(it)
                    }
                }

                override fun onError(e: Throwable?) {
                    e?.let {
                        onError?.invoke(e)
                    }
                }
            })
    }
}
