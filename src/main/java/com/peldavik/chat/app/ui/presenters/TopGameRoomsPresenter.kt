/*
 * Drives a screen of game chat rooms: it loads rooms page by page with a filter, looks up a game
 * by name, and joins a room. Each request runs through an injected use case, and an inner observer
 * passes the result back to the presenter and on to the view. Paging state lives in gameRoomPage
 * and gameRoomLoading, which onLoadGameRooms and the rooms observer both read and write. A
 * successful join posts events, saves the room locally, then notifies the view.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.infrastructures.events.RoomCreatedEvent
import com.peldavik.chat.app.infrastructures.events.UpdateChannelsEvent
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.toEntity
import com.peldavik.chat.app.ui.views.TopGameRoomsView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.SearchRoom
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase
import com.peldavik.chat.usecase.GetRooms
import com.peldavik.chat.usecase.JoinRoom
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers as IoSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class TopGameRoomsPresenter(view: TopGameRoomsView.View?) : BasePresenter(), TopGameRoomsView.Presenter {

    /**
     * Filters build up across calls because putAll merges into this map, so a key from an earlier
     * filter stays unless a later filter overwrites it.
     */
    private val gameRoomParams: MutableMap<String, String> = mutableMapOf()

    private var view: TopGameRoomsView.View? = view

    @Inject
    lateinit var roomDbPersistence: RoomDbPersistence

    @Inject
    lateinit var getRooms: GetRooms

    @Inject
    lateinit var getGames: GetGamesUseCase

    @Inject
    lateinit var joinRoom: JoinRoom

    @Inject
    lateinit var userData: UserData

    // -1 means there are no more pages to load
    private var gameRoomPage: Long = 1

    /**
     * Set while a rooms request is in flight so overlapping load calls are dropped; cleared on
     * both success and error.
     */
    private var gameRoomLoading: Boolean = false

    init {
        // Fills the @Inject fields, so it must run before any use case is used.
        AppComponent.getComponent().inject(this)
    }

    /**
     * Nulls the view so late callbacks reach nothing, then disposes the rooms and games requests.
     */
    override fun onDestroy() {
        view = null
        getRooms.dispose()
        getGames.dispose()
    }

    /**
     * Posts RoomCreatedEvent first, then writes the room on the io scheduler and handles the
     * result on the main thread. UpdateChannelsEvent goes out on completion, the view hears of the
     * join only when click is true (the default), and failures are only logged.
     */
    private fun onFinishJoin(room: ChatRoom, click: Boolean = true) {

        EventBus.getDefault().post(RoomCreatedEvent(room))
        roomDbPersistence.updateRoom(room.toEntity(), room.id.toString())
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainScheduler.mainThread())
            .doOnComplete {
                EventBus.getDefault().post(UpdateChannelsEvent(true))
            }
            .subscribe({
                if (click) {
                    view?.onSuccessJoin(room)
                }
            }, {
                Timber.e(it)
            })
    }

    /**
     * If page 1 returns 20 rooms, the page becomes 2 and the view gets the list. An empty result
     * marks the end with -1; an empty first load still reaches the view, but an empty paginated
     * load is dropped.
     */
    private fun onSuccessLoadRooms(rooms: List<ChatRoom>, isPaginate: Boolean) {
        gameRoomLoading = false
        if (rooms.isEmpty()) {
            gameRoomPage = -1
            if (isPaginate) {
                return
            }
        } else {
            gameRoomPage++
        }
        view?.onSuccessLoadGameRooms(rooms.toMutableList(), isPaginate)
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        view?.onError(defaultError(throwable))
    }

    override fun onGetGame(name: String) {

        val params = mutableMapOf<String, String>()
        params["name"] = name
        getGames.execute(GetGamesObserver(), params)
    }

    /**
     * The reset comes first, so a non-paginated call restarts from page 1 even after the end was
     * reached. For example, once page 3 comes back empty the page is -1, and paginated calls
     * return early until a fresh load.
     */
    override fun onLoadGameRooms(filter: MutableMap<String, String>, isPaginate: Boolean) {
        if (!isPaginate)
            gameRoomPage = 1
        if (gameRoomPage == -1L)
            return
        if (gameRoomLoading)
            return

        gameRoomLoading = true
        gameRoomParams.putAll(filter)
        // The current page overwrites any "page" key that came in with the filter.
        gameRoomParams["page"] = gameRoomPage.toString()
        getRooms.execute(GetGameRoomsObserver(isPaginate), gameRoomParams)
    }

    override fun onJoinRoom(chatRoom: ChatRoom) {
        joinRoom.execute(JoinRoomObserver(chatRoom), chatRoom.id.toString())
    }

    inner class GetGameRoomsObserver(private val append: Boolean) : DisposableObserver<SearchRoom>() {
        override fun onStart() {}

        override fun onComplete() {}

        override fun onNext(searchRoom: SearchRoom) {
            onSuccessLoadRooms(searchRoom.data, append)
        }

        override fun onError(throwable: Throwable) {
            // Clears the flag so a later load can retry the same page, which was not advanced.
            gameRoomLoading = false
            this@TopGameRoomsPresenter.onError(throwable)
        }
    }

    inner class JoinRoomObserver(private val chatRoom: ChatRoom) : DisposableObserver<Boolean>() {

        override fun onStart() {}

        override fun onComplete() {}

        /**
         * The Boolean value is ignored; any emission completes the join with the stored room.
         */
        override fun onNext(t: Boolean) {
            onFinishJoin(chatRoom)
        }

        override fun onError(throwable: Throwable) {
            this@TopGameRoomsPresenter.onError(throwable)
        }
    }

    inner class GetGamesObserver : DisposableObserver<List<Game>>() {
        override fun onStart() {}

        override fun onComplete() {}

        override fun onNext(t: List<Game>) {
            // Only the first match is passed on; an empty list leaves the view untouched.
            t.firstOrNull()?.let { view?.onSuccessGetGame(it) }
        }

        override fun onError(throwable: Throwable) {
            this@TopGameRoomsPresenter.onError(throwable)
        }
    }
}
