/*
 * Creates a chat room through the injected use case. For each emitted room it saves a local
 * database copy and then announces the room through EventBus and the view. A separate Rx 1
 * pipeline uploads room images through the SDK API and sends the result to the view or the error
 * to onError. Injection runs in init, and onDestroy drops the view and disposes the use case.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.RoomCreatedEvent
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.views.CreateRoomView
import com.peldavik.chat.data.payload.contracts.CreateRoomRequestInterface
import com.peldavik.chat.data.payload.db.entities.ChatRoom as RoomEntity
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.usecase.CreateRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 *
 * [view] Implementation of [CreateRoomView.View]
 *
 */
class CreateRoomPresenter(

    view: CreateRoomView.View?

) : BasePresenter(), CreateRoomView.Presenter {

    @Inject
    lateinit var createRoomUseCase: CreateRoom

    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence

    @Inject
    lateinit var userData: UserData

    var view: CreateRoomView.View? = view

    init {
        AppComponent.getComponent().inject(this)
    }

    private fun saveRoomToDb(room: ChatRoom) {

        // A new room starts with one member, no mute flag and no current channel. Available seats
        // are memberLimit minus that count: a limit of 10 gives 9, and no limit gives null.
        val entity: RoomEntity = room.toEntity()
        with(entity) {
            totalMembers = 1
            isMuted = null
            currentChannelId = null

            // A failure here is only logged, so the entity is still saved.
            try {
                totalAvailableMembers = if (memberLimit != null) memberLimit!! - totalMembers!! else null
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // The write runs on the IO scheduler and reports on the main thread; its success is only
        // logged and its failure goes to onError.
        roomDbPersistence.updateRoom(entity, room.id.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { Timber.d(it.toString()) },
                { onError(it) }
            )
    }

    override fun onDestroy() {

        view = null

        createRoomUseCase.dispose()
    }

    fun onSuccess(room: ChatRoom) {

        EventBus.getDefault().post(RoomCreatedEvent(room))

        // Matches the single member stored in saveRoomToDb, so the view shows the creator as the
        // only member.
        room.totalMembers = 1

        view?.onSuccessCreateRoom(room)
    }

    override fun onUploadRoomImage(file: File) {

        // Upload progress is not reported
        PeldavikApi.getInstance().upload(file) {
        }.subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { view?.onSuccessUploadRoomImage(it) },
                { onError(it) }
            )
    }

    override fun onCreateRoom(payload: CreateRoomRequestInterface) {

        createRoomUseCase.execute(

            CreateRoomObserver(),

            payload
        )
    }

    inner class CreateRoomObserver : DisposableObserver<ChatRoom>() {

        override fun onStart() {
        }

        override fun onNext(room: ChatRoom) {

            // This only starts the database write, which finishes asynchronously, so onSuccess can
            // run before the row is stored.
            saveRoomToDb(room)

            onSuccess(room)
        }

        override fun onComplete() {
        }

        override fun onError(throwable: Throwable) {

            this@CreateRoomPresenter.onError(throwable)
        }
    }
}
