/*
 * Presenter for a room-settings screen. It loads a room from the local database, sends room
 * updates and deletions through injected use cases, uploads a room image through the SDK API, and
 * fetches a game list filtered by a query taken from params. Results reach the view on the main
 * thread. The update and delete observers follow a successful remote call with a local database
 * write before telling the view. The view is set to null in onDestroy, so callbacks use view?. and
 * drop results that arrive after teardown.
 */
package com.peldavik.chat.app.ui.presenters

import android.annotation.SuppressLint
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.RoomInfoUpdatedEvent
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.misc.toUpdateRequest
import com.peldavik.chat.app.ui.views.RoomInfoSettingView
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase
import com.peldavik.chat.usecase.DeleteRoom
import com.peldavik.chat.usecase.UpdateRoom
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import rx.schedulers.Schedulers as UploadSchedulers
import rx.android.schedulers.AndroidSchedulers as UploadMainScheduler
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import java.io.File
import javax.inject.Inject
import javax.inject.Named

class RoomInfoSettingPresenter(view: RoomInfoSettingView.View) : BasePresenter(), RoomInfoSettingView.Presenter {
    /**
     * The qualifier picks which UpdateRoom binding is injected, so it must match a named provider
     * in the component.
     */
    @Inject
    @Named("APIUpdateRoom")
    lateinit var updateRoom: UpdateRoom
    @Inject
    lateinit var deleteRoom: DeleteRoom
    /**
     * The local database repository, written after each remote success so stored rooms match the
     * server.
     */
    @Inject
    @Named("DBRoomRepository")
    lateinit var roomDbRepository: RoomRepository
    @Inject
    lateinit var getGames: GetGamesUseCase
    private var view: RoomInfoSettingView.View? = view
    /**
     * Passed to getGames as request parameters; a "query" key, if present, also drives the title
     * filtering in GetGamesObserver.
     */
    private val params = mutableMapOf<String, String>()
    /**
     * Not reassigned in this class, so it stays 0 and the flag computed in onSuccessGetGames is
     * true.
     */
    private var page: Long = 0L

    init {
        // Must run before any lateinit field is touched; reading one earlier throws
        // UninitializedPropertyAccessException.
        AppComponent.getComponent().inject(this)
    }

    override fun onDestroy() {
        // Cleared first so any callback still in flight finds no view to update.
        view = null
        updateRoom.dispose()
        deleteRoom.dispose()
        getGames.dispose()
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        // Shows the message from defaultError after BasePresenter's own handling.
        view?.onError(defaultError(t))
    }

    override fun onGetRoomDetail(id: String) {
        // Reads on the io thread and delivers on the main thread, since the view must be updated
        // on the UI thread.
        roomDbRepository.getRoom(id)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe({
                view?.onSuccessGetRoomDetail(it)
            }, {
                onError(it)
            })
    }

    override fun onUpdateRoom(chatRoom: ChatRoom) {
        // The request body comes from the room, and its id is passed separately as a string.
        updateRoom.execute(UpdateRoomObserver(chatRoom), chatRoom.toUpdateRequest(), chatRoom.id.toString())
    }

    override fun onUploadRoomImage(file: File) {
        // Uses RxJava 1 schedulers (the rx.* imports) for this chain, unlike the RxJava 2
        // schedulers used elsewhere.
        PeldavikApi.getInstance().upload(file) {

        }
            .subscribeOn(UploadSchedulers.io())
            .observeOn(UploadMainScheduler.mainThread())
            .subscribe({
                view?.onSuccessUploadRoomImage(it)
            }, {
                onError(it)
            })
    }

    override fun onDeleteRoom(id: String) {
        deleteRoom.execute(DeleteRoomObserver(id), id)
    }

    inner class UpdateRoomObserver(private val room: ChatRoom) : DisposableObserver<Boolean>() {
        override fun onStart() {

        }

        @SuppressLint("CheckResult")
        override fun onNext(t: Boolean) {
            // Clears currentChannelId and isMuted on both the domain room and its entity, so
            // neither the stored row nor the room in RoomInfoUpdatedEvent keeps them.
            room.apply {
                currentChannelId = null
                isMuted = null
            }
            roomDbRepository.updateRoom(room.toEntity().apply {
                currentChannelId = null
                isMuted = null
            }, room.id.toString())
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({
                    // Posted before the view callback, so other subscribers see the update even
                    // when the view is already gone.
                    EventBus.getDefault().post(RoomInfoUpdatedEvent(room))
                    view?.onSuccessUpdateRoom(room)
                }, {
                    onError(it)
                })
        }

        override fun onError(e: Throwable) {
            this@RoomInfoSettingPresenter.onError(e)
        }

        override fun onComplete() {

        }
    }

    inner class DeleteRoomObserver(private val roomId: String) : DisposableObserver<Boolean>() {
        override fun onStart() {

        }

        @SuppressLint("CheckResult")
        override fun onNext(t: Boolean) {
            // A false result from the remote delete counts as failure, and the local row is kept.
            if (t) {
                roomDbRepository.deleteRoom(roomId)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .doOnComplete {
                        view?.onSuccessDeleteRoom(roomId)
                    }
                    .subscribe({

                    }, {
                        onError(it)
                    })
            } else {
                onError(Throwable("Error on delete room"))
            }
        }

        override fun onError(e: Throwable) {
            this@RoomInfoSettingPresenter.onError(e)
        }

        override fun onComplete() {

        }

    }

    inner class GetGamesObserver: DisposableObserver<List<Game>>() {
        override fun onStart() {

        }

        override fun onNext(t: List<Game>) {
            onSuccessGetGames(
                if (params["query"] != null) {
                    // Case-insensitive, and a title is kept if the pattern matches anywhere in it;
                    // with query "chess", "Chess Masters" is kept and "Go" is dropped.
                    val queryRegex = Regex(".*"+params["query"].toString() +"*.", setOf(RegexOption.IGNORE_CASE))
                    t.filter { queryRegex.containsMatchIn(it.title) == true }
                } else {
                    t
                }
            )
        }

        override fun onComplete() {

        }

        override fun onError(e: Throwable) {
            this@RoomInfoSettingPresenter.onError(e)
        }

    }

    override fun onGetGames() {
        // The same params map goes to the use case and is read again in GetGamesObserver to filter
        // the results.
        getGames.execute(GetGamesObserver(), params)
    }

    fun onSuccessGetGames(games: List<Game>) {
        // The second argument is page != 1L; with page at 0 it is true.
        view?.onSuccessGetGames(games.toMutableList(), page != 1L)
    }
}
