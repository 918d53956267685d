package com.peldavik.chat.domain.usecase

import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter
import com.peldavik.chat.data.payload.api.channel.JoinChannelRequest
import com.peldavik.chat.data.persistences.contracts.ChannelPersistenceInterface
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.usecase.room.group.channel.JoinRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.LeaveRoomChannelUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ChannelUseCasesTest {

    private val now = object : ThreadExecutor, PostThreadExecutor {
        override fun execute(): Scheduler = Schedulers.trampoline()
    }

    private class Results<T : Any> : DisposableObserver<T>() {
        val values = mutableListOf<T>()
        override fun onNext(t: T) { values.add(t) }
        override fun onError(e: Throwable) = throw AssertionError(e)
        override fun onComplete() {}
    }

    /** A channel server that records each call as "method(args)" and answers true. */
    private fun server(calls: MutableList<String>): ChannelPersistenceInterface =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChannelPersistenceInterface::class.java)) { _, method, args ->
            calls.add("${method.name}(${args.joinToString()})")
            Observable.just(true)
        } as ChannelPersistenceInterface

    private fun repository(calls: MutableList<String>) = ChannelRepository(server(calls), ChannelDataMapper(CallEncrypter()))

    @Test
    fun joiningAChannelAsksTheServerForThatRoomAndChannel() {
        val calls = mutableListOf<String>()
        val observer = Results<Boolean>()

        JoinRoomChannelUseCase(repository(calls), CompositeDisposable(), now, now)
            .execute(observer, JoinChannelRequest(roomId = "12", channelId = "34"))

        assertEquals(listOf("joinChannel(12, 34)"), calls)
        assertEquals(listOf(true), observer.values)
    }

    @Test
    fun leavingUsesTheRoomOfTheChannelFirstThenItsId() {
        val calls = mutableListOf<String>()
        val observer = Results<Boolean>()

        LeaveRoomChannelUseCase(repository(calls), CompositeDisposable(), now, now)
            .execute(observer, Channel(id = 34, dgRoomId = 12, canChat = true))

        assertEquals(listOf("leaveChannel(12, 34)"), calls)
        assertEquals(listOf(true), observer.values)
    }
}
