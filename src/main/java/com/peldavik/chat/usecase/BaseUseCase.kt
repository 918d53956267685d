/*
 * Wraps repository Observables so they subscribe on the RxJava io scheduler, deliver on the
 * injected observer scheduler, and join a CompositeDisposable that dispose() clears. The two
 * resuming run methods send any error to refreshTokenAndRetry, which picks a recovery by HTTP
 * status and re-subscribes the original Observable once. The other two pass errors straight to the
 * observer. Refresh state lives in the injected settingData flag, and the 429 backoff lives in
 * delayTimer, which every call on one instance shares.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.di.components.DaggerAppComponent
import com.peldavik.chat.app.infrastructures.events.TokenRefreshedEvent
import com.peldavik.chat.app.misc.SettingData
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.persistences.repositories.DGAuthRepository
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException
import io.reactivex.schedulers.Schedulers as IoSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class BaseUseCase(
    protected val compositeDisposable: CompositeDisposable,
    protected val observerScheduler: Scheduler
) {
    @Inject
    lateinit var authRepository: DGAuthRepository

    @Inject
    lateinit var settingData: SettingData

    @Inject
    lateinit var userData: UserData

    /**
     * Backoff for 429 replies, in milliseconds. Each 429 adds 5000 before waiting, so successive
     * 429s wait 6000, 11000 and 16000 ms. Only dispose() brings it back down.
     */
    private var delayTimer = 1000L

    /**
     * Injection runs during construction, so the lateinit fields are set before any run method;
     * AppComponent.getComponent() must already be usable when a use case is built.
     */
    init {
        initComponent()
    }

    /**
     * Clearing and saving the flag lets a later 401 start a new refresh instead of taking the
     * 5-second wait branch.
     */
    private fun failedRetrieveAccessToken() {
        settingData.onRefreshToken = false
        settingData.save()
    }

    private fun isAuthError(e: Throwable): Boolean {
        return e is HttpException && e.code() == 401
    }

    private fun isFailedRetrieveAccessToken(e: Throwable): Boolean {
        return e is HttpException && e.code() == 400
    }

    private fun isTooManyRequestsError(e: Throwable): Boolean {
        return e is HttpException && e.code() == 429
    }

    private fun refreshModule(){
        DaggerAppComponent.builder().build()
        initComponent()
    }

    /**
     * Cancels the running requests and resets the backoff, so the first 429 after this waits 6000 ms
     * again. The use case can run again afterwards.
     */
    fun dispose() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
        delayTimer = 1000L
    }

    /**
     * Same chain as runObservableWithErrorResumeNext. Recovery re-subscribes the raw
     * dataObservable through defer, and that stream has no error handler of its own, so a second
     * failure reaches the observer.
     */
    open fun <T> runIoObservable(observer: DisposableObserver<T>, dataObservable: Observable<T>) {
        val mainSubscribeOn =
            dataObservable.subscribeOn(IoSchedulers.io()).observeOn(observerScheduler)
        val dataObservableRes = mainSubscribeOn.onErrorResumeNext(
            refreshTokenAndRetry<T>(Observable.defer { dataObservable })
        )
        // Adding the subscription to compositeDisposable is what lets dispose() cancel it.
        compositeDisposable.add(dataObservableRes.subscribeWith(observer))
    }

    /**
     * No recovery here: every error, including 401 and 429, goes straight to observer.onError, as
     * in runObservable.
     */
    open fun <T> runIoObservableWithError(observer: DisposableObserver<T>, dataObservable: Observable<T>) {
        compositeDisposable.add(dataObservable.subscribeOn(IoSchedulers.io())
            .observeOn(observerScheduler)
            .subscribeWith(observer))
    }

    open fun <T> runObservable(observer: DisposableObserver<T>, dataObservable: Observable<T>) {
        compositeDisposable.add(
            dataObservable
                .subscribeOn(IoSchedulers.io())
                .observeOn(observerScheduler)
                .subscribeWith(observer)
        )
    }

    open fun <T> runObservableWithErrorResumeNext(observer: DisposableObserver<T>, dataObservable: Observable<T>) {
        val mainObservable = dataObservable.subscribeOn(IoSchedulers.io()).observeOn(observerScheduler)
        val mainObservableRes = mainObservable.onErrorResumeNext(
            refreshTokenAndRetry<T>(Observable.defer { dataObservable })
        )
        compositeDisposable.add(mainObservableRes.subscribeWith(observer))
    }

    private fun initComponent() {
        AppComponent.getComponent().inject(this)
    }

    // Refreshes the token on 401, backs off on 429, and otherwise propagates the error before resuming.
    protected open fun <T> refreshTokenAndRetry(resumed: Observable<T>): Function<Throwable, Observable<out T>> {
        return Function {
            if (isAuthError(it)) {
                // The flag is set and saved before the refresh starts. Any request that gets a 401
                // while it is true waits instead of starting a second refresh.
                if (!settingData.onRefreshToken) {
                    settingData.onRefreshToken = true
                    settingData.save()
                    authRepository.refreshToken(DGRefreshTokenRequest(userData.getDGRefreshToken()))
                        .map {
                            settingData.onRefreshToken = false
                            settingData.save()
                            // The new tokens leave this class only through this event; the retry
                            // below subscribes right after it is posted.
                            EventBus.getDefault().post(TokenRefreshedEvent(it.data.accessToken, it.data.refreshToken))
                        }
                        .onErrorReturn {
                            failedRetrieveAccessToken()
                        }
                        .flatMap {
                            resumed
                        }
                        .subscribeOn(IoSchedulers.io())
                        .observeOn(observerScheduler)
                } else {
                    // A refresh is already marked as running, so this waits 5 seconds and retries
                    // once without checking the flag again.
                    Observable.timer(5, TimeUnit.SECONDS)
                        .flatMap {
                            resumed
                        }
                        .subscribeOn(IoSchedulers.io())
                        .observeOn(observerScheduler)
                }
            } else if(isTooManyRequestsError(it)) {
                delayTimer += 5000
                Observable.timer(delayTimer, TimeUnit.MILLISECONDS)
                    .flatMap {
                        resumed
                    }
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(observerScheduler)
            } else {
                // A 400 clears the refresh flag and completes the stream with no items, so the
                // observer gets onComplete rather than onError.
                if (isFailedRetrieveAccessToken(it)) {
                    failedRetrieveAccessToken()
                    Observable.empty()
                } else {
                    // Any other status, or an error that is not an HttpException, reaches the
                    // observer unchanged.
                    Observable.error(it)
                }
            }
        }
    }
}
