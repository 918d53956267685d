package com.peldavik.chat.domain.usecase

import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter
import com.peldavik.chat.data.payload.api.channel.JoinChannelRequest
import com.peldavik.chat.data.payload.api.room.StatusNotificationRoomResponse
import com.peldavik.chat.data.payload.api.room.UpdateRoomRequest
import com.peldavik.chat.data.payload.api.room.UpdateRoomResponse
import com.peldavik.chat.data.payload.api.room.UpdateStatusNotificationRoomRequest
import com.peldavik.chat.data.persistences.contracts.ChannelPersistenceInterface
import com.peldavik.chat.data.persistences.contracts.RoomPersistenceInterface
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.usecase.room.group.channel.JoinRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.channel.LeaveRoomChannelUseCase
import com.peldavik.chat.domain.usecase.room.group.room.UpdateRoomNotificationUseCase
import com.peldavik.chat.domain.usecase.room.group.room.UpdateRoomUseCase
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

class RoomGroupUseCasesTest {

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

    private val replies = mapOf(
        "statusNotificationRoom" to StatusNotificationRoomResponse::class.java,
        "updateRoom" to UpdateRoomResponse::class.java
    )

    /** A room server that records each call as "method(args)" and answers with an empty reply. */
    private fun roomServer(calls: MutableList<String>): RoomPersistenceInterface =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RoomPersistenceInterface::class.java)) { _, method, args ->
            calls.add("${method.name}(${args.joinToString()})")
            Observable.just(Gson().fromJson("{}", replies.getValue(method.name)))
        } as RoomPersistenceInterface

    private fun roomRepository(calls: MutableList<String>) = RoomRepository(roomServer(calls), RoomDataMapper(Gson()))

    @Test
    fun mutingARoomSendsTheStatusForThatRoom() {
        val calls = mutableListOf<String>()
        val observer = Results<Boolean>()

        UpdateRoomNotificationUseCase(roomRepository(calls), CompositeDisposable(), now, now)
            .execute(observer, Pair("12", UpdateStatusNotificationRoomRequest("mute")))

        assertEquals(listOf("statusNotificationRoom(12, UpdateStatusNotificationRoomRequest(status=mute))"), calls)
        assertEquals(listOf(true), observer.values)
    }

    @Test
    fun updatingARoomSendsTheChangesForThatRoom() {
        val calls = mutableListOf<String>()
        val observer = Results<Boolean>()
        val changes = UpdateRoomRequest("Squad", "Arena", "Android", "Jakarta", "a.png", true, 50)

        UpdateRoomUseCase(roomRepository(calls), CompositeDisposable(), now, now)
            .execute(observer, Pair("12", changes))

        assertEquals(listOf("updateRoom($changes, 12)"), calls)
        assertEquals(listOf(true), observer.values)
    }
}
