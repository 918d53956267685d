package com.peldavik.chat.domain.usecase

import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.api.BasicRoomResponseQ
import com.peldavik.chat.data.payload.api.call.EndVoiceCallRequest
import com.peldavik.chat.data.payload.api.call.EndVoiceCallResponse
import com.peldavik.chat.data.payload.api.chatbot.AvailableQuotaResponseData
import com.peldavik.chat.data.payload.api.chatbot.GetAvailableQuotaResponse
import com.peldavik.chat.data.payload.contracts.EndVoiceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.EndVoiceCallResponseInterface
import com.peldavik.chat.data.payload.contracts.GetAvailableQuotaResponseInteface
import com.peldavik.chat.data.payload.contracts.StartConferenceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.StartConferenceCallResponseInterface
import com.peldavik.chat.data.payload.contracts.StartVoiceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.StartVoiceCallResponseInterface
import com.peldavik.chat.data.persistences.contracts.CallPersistenceInterface
import com.peldavik.chat.data.persistences.contracts.ChatBotPersintenceInterface
import com.peldavik.chat.data.persistences.mappers.ChatBotMapper
import com.peldavik.chat.data.persistences.repositories.CallRepository
import com.peldavik.chat.data.persistences.repositories.ChatBotRepository
import com.peldavik.chat.domain.usecase.dg_call.EndSingleCallUseCase
import com.peldavik.chat.domain.usecase.dg_product.GetAvailableDGProductUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class CallAndQuotaUseCasesTest {

    private val now = object : ThreadExecutor, PostThreadExecutor {
        override fun execute(): Scheduler = Schedulers.trampoline()
    }

    private class Recorder<T : Any> : DisposableObserver<T>() {
        val values = mutableListOf<T>()
        var error: Throwable? = null
        var completed = false
        override fun onNext(t: T) { values.add(t) }
        override fun onError(e: Throwable) { error = e }
        override fun onComplete() { completed = true }
    }

    private class FakeCalls(val answer: Observable<out EndVoiceCallResponseInterface>) : CallPersistenceInterface {
        val ended = mutableListOf<EndVoiceCallRequestInterface>()
        override fun endVoiceCall(request: EndVoiceCallRequestInterface): Observable<out EndVoiceCallResponseInterface> {
            ended.add(request)
            return answer
        }
        override fun startConferenceCall(request: StartConferenceCallRequestInterface): Observable<out StartConferenceCallResponseInterface> =
            throw UnsupportedOperationException()
        override fun startVoiceCall(request: StartVoiceCallRequestInterface): Observable<out StartVoiceCallResponseInterface> =
            throw UnsupportedOperationException()
    }

    @Test
    fun endingACallSendsTheRequestAndReportsSuccess() {
        val calls = FakeCalls(Observable.just(EndVoiceCallResponse(BasicResponseData(BasicRoomResponseQ("ok")))))
        val observer = Recorder<Boolean>()

        EndSingleCallUseCase(CallRepository(calls), CompositeDisposable(), now, now)
            .execute(observer, EndVoiceCallRequest("user-7"))

        assertEquals(listOf(EndVoiceCallRequest("user-7")), calls.ended)
        assertEquals(listOf(true), observer.values)
        assertTrue(observer.completed)
    }

    @Test
    fun aFailedCallEndReachesTheObserverAsAnError() {
        val failure = IOException("offline")
        val observer = Recorder<Boolean>()

        EndSingleCallUseCase(CallRepository(FakeCalls(Observable.error(failure))), CompositeDisposable(), now, now)
            .execute(observer, EndVoiceCallRequest("user-7"))

        assertEquals(emptyList<Boolean>(), observer.values)
        assertEquals(failure, observer.error)
    }

    @Test
    fun quotaOfAProductIsTheTotalFromTheResponse() {
        val asked = mutableListOf<String>()
        val persistence = object : ChatBotPersintenceInterface {
            override fun getAvailableQuotaProduct(productId: String): Observable<out GetAvailableQuotaResponseInteface> {
                asked.add(productId)
                return Observable.just(GetAvailableQuotaResponse(AvailableQuotaResponseData(emptyList(), 12)))
            }
        }
        val observer = Recorder<Int>()

        GetAvailableDGProductUseCase(ChatBotRepository(persistence, ChatBotMapper()), CompositeDisposable(), now, now)
            .execute(observer, "chat-bot")

        assertEquals(listOf("chat-bot"), asked)
        assertEquals(listOf(12), observer.values)
    }

    @Test
    fun disposingTheUseCaseStopsDeliveryOfLaterResults() {
        val pending = io.reactivex.subjects.PublishSubject.create<EndVoiceCallResponse>()
        val observer = Recorder<Boolean>()
        val useCase = EndSingleCallUseCase(CallRepository(FakeCalls(pending)), CompositeDisposable(), now, now)

        useCase.execute(observer, EndVoiceCallRequest("user-7"))
        useCase.dispose()
        pending.onNext(EndVoiceCallResponse(BasicResponseData(BasicRoomResponseQ("ok"))))

        assertTrue(observer.isDisposed)
        assertEquals(emptyList<Boolean>(), observer.values)
    }
}
