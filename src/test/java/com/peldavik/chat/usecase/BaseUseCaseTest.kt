package com.peldavik.chat.usecase

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = id.co.obrolia.AppApplication::class)
class BaseUseCaseTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun aRequestAnsweredWithTooManyRequestsIsAskedAgainOnceAfterTheWait() {
        val clock = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        var asked = 0
        val rooms = Observable.defer {
            asked++
            if (asked == 1) Observable.error(HttpException(Response.error<String>(429, "".toResponseBody())))
            else Observable.just("rooms")
        }
        val got = mutableListOf<String>()
        val observer = object : DisposableObserver<String>() {
            override fun onNext(t: String) { got.add(t) }
            override fun onError(e: Throwable) = throw AssertionError(e)
            override fun onComplete() {}
        }

        object : BaseUseCase(CompositeDisposable(), Schedulers.trampoline()) {}.runIoObservable(observer, rooms)
        clock.advanceTimeBy(30, TimeUnit.SECONDS)

        assertEquals(2, asked)
        assertEquals(listOf("rooms"), got)
    }

    @Test
    fun aUseCaseDisposedBeforeItRunsAgainStillDeliversTheAnswer() {
        // RoutingPresenter disposes its sign-in use case before each try, then runs it again.
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        val got = mutableListOf<String>()
        val useCase = object : BaseUseCase(CompositeDisposable(), Schedulers.trampoline()) {}
        useCase.dispose()
        useCase.runIoObservable(object : DisposableObserver<String>() {
            override fun onNext(t: String) { got.add(t) }
            override fun onError(e: Throwable) = throw AssertionError(e)
            override fun onComplete() {}
        }, Observable.just("signed in"))
        io.triggerActions()

        assertEquals(listOf("signed in"), got)
    }
}
