/*
 * Runs the startup steps for a screen that implements StartupView: anonymous sign-in with Firebase
 * or Huawei, depending on which store services are present, session-token refresh, loading app
 * config into local preferences, and a payment-flag check. Each public method starts its own
 * asynchronous work and reports back only through the view held by setView, so results that arrive
 * after setView(null) are dropped. Rx requests are registered through applyDisposable, while the
 * payment check runs in a coroutine scope on the Main dispatcher. The steps are not chained here;
 * the caller decides their order from the view callbacks.
 */
package app.startup

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult
import com.google.gson.Gson
import com.huawei.agconnect.auth.SignInResult
import com.huawei.hmf.tasks.Task as HmsTask
import com.huawei.hmf.tasks.TaskCompletionSource as HmsTaskCompletionSource
import com.huawei.hmf.tasks.Tasks as HmsTasks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.model.maintenance.AppConfigMaintenanceResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse
import id.co.obrolia.data.remote.response.content.ContentResponse
import id.co.obrolia.data.remote.response.firebase.configurable.Configurable
import java.net.HttpURLConnection
import javax.inject.Inject
import network.StoreAvailability
import app.config.ScopedBooleanSource
import retrofit2.Response

class StartupPresenter @Inject constructor(
    private val appConfigPaymentUseCase: ScopedBooleanSource
) : BasePresenter() {

    /**
     * These dependencies are read from the application component when the presenter is
     * constructed, so that component must already exist by then.
     */
    private val tokenRepository = AppApplication.getAppComponent().getProfileApiClient()
    private val firebaseAuthProvider = AppApplication.getAppComponent().getFirebaseManager()
    private val configStore = AppApplication.getAppComponent().getAppPreference()
    private val huaweiAuthProvider = AppApplication.getAppComponent().getExternalServices()
    private val remoteConfig = AppApplication.getAppComponent().getContentRepository()

    /**
     * Nullable so that callbacks arriving after the view is cleared are ignored.
     */
    private var view: StartupView? = null
    private var firebaseTask: Task<Void>? = null
    private var huaweiTask: HmsTask<Void>? = null

    fun setView(view: StartupView?) {
        this.view = view
    }

    /**
     * Signs in anonymously with Firebase when Google services are available,
     * otherwise with Huawei when its services are available.
     */
    fun authenticate() {
        // Google services take priority, and Huawei is tried only when they are missing; if
        // neither is available, no view callback is made.
        if (StoreAvailability.isGmsAvailable) {
            // Use Firebase
            firebaseTask = Tasks.whenAll(signInFirebaseAnonymously())
            // The wrapped sign-in task is completed with a null result on both success and
            // failure, so completion leads here and the view is told onAuthenticated whether or
            // not the sign-in itself worked.
            firebaseTask?.addOnCompleteListener { onFirebaseSuccess(it) }
                ?.addOnFailureListener { onFirebaseFailure(it) }
        } else {
            // Use Huawei
            if (StoreAvailability.isHuaweiAvailable) {
                // allOf over the single Huawei sign-in task completes when that task completes.
                huaweiTask = HmsTasks.allOf(signInHuaweiAnonymously())
                huaweiTask!!
                    .addOnCompleteListener { onHuaweiSuccess(it) }
                    .addOnFailureListener { onHuaweiFailure(it) }
            }
        }
    }

    // Called once the sign-in task completes, whether it succeeded or not.
    private fun onFirebaseSuccess(task: Task<Void>) {
        view?.onAuthenticated()
    }

    private fun onFirebaseFailure(task: Exception?) {
        view?.onAuthenticationFailed()
    }

    // Called once the sign-in task completes, whether it succeeded or not.
    private fun onHuaweiSuccess(task: HmsTask<Void>) {
        // For Huawei, a completed sign-in is reported to the view as skipped rather than as
        // authenticated.
        view?.onAuthenticationSkipped()
    }

    private fun onHuaweiFailure(task: Exception?) {
        view?.onAuthenticationCancelled()
    }

    private fun saveConfigurable(configurable: Configurable) {
        // Both counters are reset only when the remote counter changes. For example, a stored 3
        // and an incoming 4 set both to 4, while a repeated 3 leaves the current counter as it is.
        if (configStore.optionalUpdateCounter != configurable.optionalUpdateCounter) {
            configStore.optionalUpdateCounter = configurable.optionalUpdateCounter
            configStore.optionalUpdateCounterCurrent = configurable.optionalUpdateCounter
        }

        // The whole object is stored each time, even when the counter is unchanged.
        configStore.saveConfigurable(configurable)
    }


    /**
     * refreshToken must be non-null, because the !! throws before any request is made.
     */
    fun refreshToken(refreshToken: String?) {
        applyDisposable(
            tokenRepository.refreshSessionToken(refreshToken!!)
                .subscribe({
                    onRefreshTokenResponse(it)
                }, {
                    onRefreshTokenError(it)
                })
        )
    }

    private fun onRefreshTokenResponse(response: Response<BaseResponse<SessionTokenResponse>>) {
        // Outcomes by example: 200 with body status code 0 passes the data to
        // onSuccessRefreshToken. 200 with any other status code, or 200 with no body, leads to
        // onAuthenticationError. 401 or 404, or any code from 400 to 499, is treated as an expired
        // refresh token. 500 and any other code lead to onAuthenticationError.
        if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {

            val tokenResponse = response.body()

            if (tokenResponse?.status?.code == 0) {
                view?.onSuccessRefreshToken(tokenResponse.data)
            } else {
                view?.onAuthenticationError()
            }

        } else if (response.code() >= HttpURLConnection.HTTP_BAD_REQUEST
            && response.code() < HttpURLConnection.HTTP_INTERNAL_ERROR
        ) {
            view?.onRefreshTokenExpired()
        } else {
            view?.onAuthenticationError()
        }
    }

    /**
     * Errors raised by the request stream are reported as a general authentication error, not as
     * expiry.
     */
    private fun onRefreshTokenError(t: Throwable) {
        view?.onAuthenticationError()
    }

    private fun saveMaintenance(maintenance: AppConfigMaintenanceResponse) {
        configStore.saveMaintenance(maintenance)
    }

    fun fetchAppConfig() {
        // Requests the "androidConfig" content for "id" through the no-cache call, and routes the
        // response or the error to the handlers below.
        applyDisposable(
            remoteConfig.getContentNoCache("androidConfig", "id")
                .subscribe({ response -> onContentResponse(response) },
                    { error -> onContentError(error) })
        )
    }

    private fun onContentResponse(response: Response<BaseResponse<ContentResponse>>) {
        val data = response.body()

        // Config counts as loaded only with HTTP 200 and a non-null inner data list. An empty list
        // still reports onAppConfigLoaded, with nothing saved.
        if (response.code() == HttpURLConnection.HTTP_OK && data != null && data.data?.data != null) {

            for (content in data.data?.data!!) {
                // Entries are matched by key and other keys are ignored. If a key appears twice,
                // the later entry is saved last.
                if (content.key == "underMaintenance") {

                    // contents is a JSON string that Gson parses into the model class.
                    val maintenance = Gson().fromJson(
                        content.contents,
                        AppConfigMaintenanceResponse::class.java
                    )

                    saveMaintenance(maintenance)

                } else if (content.key == "configurable") {
                    val configurable =
                        Gson().fromJson(content.contents, Configurable::class.java)

                    saveConfigurable(configurable)
                }
            }

            view?.onAppConfigLoaded()
        } else {
            view?.onAppConfigFailed()
        }
    }

    private fun onContentError(throwable: Throwable?) {
        view?.onAppConfigFailed()
    }

    /**
     * All three callbacks passed to execute call onStartupCompleted, so startup goes on whatever
     * the payment-flag check yields. The second argument is passed as null.
     */
    fun fetchPaymentStatus() {
        appConfigPaymentUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            null,
            {
                view?.onStartupCompleted()
            },
            {
                view?.onStartupCompleted()
            },
            {
                view?.onStartupCompleted()
            }
        )
    }

    private fun signInFirebaseAnonymously(): Task<Void> {
        val source = TaskCompletionSource<Void>()

        // An existing Firebase user skips the network sign-in, and the task completes at once.
        if (firebaseAuthProvider.auth.currentUser == null) {

            firebaseAuthProvider.auth.signInAnonymously()
                .addOnSuccessListener { onFirebaseSignInSuccess(source, it) }
                .addOnFailureListener { onFirebaseSignInFailure(source, it) }

        } else {
            // user already logged in
            source.setResult(null)
        }

        // Both listeners complete the returned task with null, so callers can wait on it without
        // handling a failed result.
        return source.task
    }

    /**
     * Anonymous sign-in with Huawei AppGallery Connect.
     */
    private fun signInHuaweiAnonymously(): HmsTask<Void> {
        val huaweiSource = HmsTaskCompletionSource<Void>()

        // Same pattern as the Firebase path, but using AppGallery Connect auth.
        if (huaweiAuthProvider.auth.currentUser == null) {
            huaweiAuthProvider.auth.signInAnonymously()
                .addOnSuccessListener { onHuaweiSignInSuccess(huaweiSource, it) }
                .addOnFailureListener { onHuaweiSignInFailure(huaweiSource, it) }
        } else {
            // user already logged in
            huaweiSource.setResult(null)
        }

        return huaweiSource.task
    }

    private fun onFirebaseSignInSuccess(
        source: TaskCompletionSource<Void>,
        authResult: AuthResult
    ) {
        source.setResult(null)
    }

    private fun onFirebaseSignInFailure(
        source: TaskCompletionSource<Void>,
        exception: Exception
    ) {
        // A failed sign-in still completes the task successfully, which lets startup go on without
        // a signed-in user.
        source.setResult(null)
    }

    private fun onHuaweiSignInSuccess(
        source: HmsTaskCompletionSource<Void>,
        result: SignInResult
    ) {
        source.setResult(null)
    }

    private fun onHuaweiSignInFailure(
        source: HmsTaskCompletionSource<Void>,
        exception: Exception
    ) {
        // Huawei sign-in failures are likewise turned into a successful null result.
        source.setResult(null)
    }
}
