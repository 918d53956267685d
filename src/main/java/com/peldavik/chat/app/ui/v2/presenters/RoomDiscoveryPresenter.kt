/*
 * Backs a room discovery screen: it looks up a game by name, pages through chat rooms, and decides
 * how a tapped room is opened. Room paging keeps state across calls: the next page number, the
 * accumulated room list, a loading flag and the merged request params. getRooms reads that state
 * and GetRoomsObserver updates it, and a refresh resets all of it except the params. Opening a
 * room depends on the authorization status, whether the user is a guest and the room's joined,
 * banned and suspended flags. Errors from the use cases go through onError, which also hides the
 * loading dialog.
 */
package com.peldavik.chat.app.ui.v2.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.AuthorizedUtils
import com.peldavik.chat.app.misc.addOrUpdate
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.v2.views.RoomDiscoveryView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.SearchRoom
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase
import com.peldavik.chat.usecase.GetRooms
import com.peldavik.chat.usecase.StatusJoinedRoomById
import io.reactivex.observers.DisposableObserver
import state.Outcome
import javax.inject.Inject

class RoomDiscoveryPresenter(private var view: RoomDiscoveryView.View?) : BasePresenter(),
    RoomDiscoveryView.Presenter {

    @Inject
    lateinit var getGames: GetGamesUseCase

    @Inject
    lateinit var getRooms: GetRooms

    @Inject
    lateinit var statusRoomJoinedById: StatusJoinedRoomById

    init {
        // Injection runs in init so the lateinit use cases are set before any presenter method can
        // touch them.
        AppComponent.getComponent().inject(this)
    }

    override fun getGames(name: String) {
        // Only the first game in the result reaches the view, so an empty list produces no
        // callback at all.
        getGames.execute(GetGamesObserver(), mutableMapOf<String, String>().apply {
            put("name", name)
        })
    }

    private var gameRoomLoading: Boolean = false
    /**
     * Keys are merged in with putAll on every call and never cleared, not even on refresh, so a
     * key from an earlier call stays until a later call overwrites it.
     */
    private val gameRoomParams = mutableMapOf<String, String>()
    /**
     * Page number of the next request; -1 means the last response was empty and paging has
     * stopped.
     */
    private var gameRoomPage = 1L
    private val rooms: MutableList<ChatRoom> = arrayListOf()

    override fun getRooms(params: Map<String, String>, refresh: Boolean) {
        // A refresh also clears the loading flag, so it sends a request even while an earlier one
        // is still running.
        if (refresh) {
            gameRoomPage = 1
            rooms.clear()
            gameRoomLoading = false
        }
        if (gameRoomPage == -1L) {
            return
        }
        // Blocks overlapping requests: GetRoomsObserver sets the flag on subscription and clears
        // it on completion or error.
        if (gameRoomLoading) {
            return
        }
        gameRoomParams.putAll(params)
        gameRoomParams["page"] = gameRoomPage.toString()
        getRooms.execute(GetRoomsObserver(), gameRoomParams)
    }

    inner class GetRoomsObserver : DisposableObserver<SearchRoom>() {

        override fun onStart() {
            gameRoomLoading = true
        }

        override fun onNext(t: SearchRoom) {
            onSuccessLoadRooms(t.total, t.data)
        }

        override fun onComplete() {
            gameRoomLoading = false
        }

        override fun onError(e: Throwable) {
            gameRoomLoading = false
            this@RoomDiscoveryPresenter.onError(e)
        }
    }

    inner class GetGamesObserver : DisposableObserver<List<Game>>() {

        override fun onStart() {

        }

        override fun onNext(t: List<Game>) {
            t.firstOrNull()?.let { view?.onSuccessGetGame(it) }
        }

        override fun onComplete() {
        }

        override fun onError(e: Throwable) {
            this@RoomDiscoveryPresenter.onError(e)
        }
    }

    private fun onSuccessLoadRooms(totalItem: Long, result: List<ChatRoom>) {
        // -1 marks that no further pages are left to load
        gameRoomPage = if (result.isEmpty()) -1 else gameRoomPage + 1
        rooms.addOrUpdate(result, false)
        // The view always receives the whole accumulated list, not just the newly loaded page.
        view?.onSuccessGetRooms(totalItem, this.rooms)
    }

    override fun onDestroy() {
        getRooms.dispose()
        getGames.dispose()
        statusRoomJoinedById.dispose()
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
        view?.showLoadingDialog(false)
    }

    override fun onValidateEntryRoom(chatRoom: ChatRoom) {
        // Any authorization status other than Idle sends the user to the join teaser, whatever the
        // room's flags are.
        when (AuthorizedUtils.status()) {
            Outcome.Idle -> {
                val isJoined = chatRoom.isJoined?: false
                // Users who are not guests launch the room directly, without checks on the joined,
                // banned or suspended flags.
                if (userChat.isNotGuest()) {
                    view?.onLaunchRoom(chatRoom)
                } else {
                    if(!isJoined) {
                        // Mutates the passed room: it is marked public unless isOfficial is
                        // exactly true, so a null isOfficial also makes it public.
                        chatRoom.isPublic = chatRoom.isOfficial != true
                        view?.onLaunchTeaserJoinRoom(chatRoom)
                    } else {
                        if (chatRoom.isBanned == true || chatRoom.isSuspended == true) {
                            // A joined guest whose room is flagged banned or suspended gets a
                            // server status check instead of a direct launch.
                            onCheckStatusJoinedRoomByUniqueId(chatRoom)
                        } else {
                            view?.onLaunchRoom(chatRoom)
                        }
                    }
                }
            }
            else -> {
                view?.onLaunchTeaserJoinRoom(chatRoom)
            }
        }
    }

    override fun onCheckStatusJoinedRoomByUniqueId(chatRoom: ChatRoom) {
        // The dialog shown here is hidden in onNext, or by onError on failure.
        view?.showLoadingDialog(true)

        val params = mutableMapOf<String, String>().apply {
            put("room_id", chatRoom.id.toString())
        }

        statusRoomJoinedById.execute(object : DisposableObserver<StatusRoomJoined>() {
            override fun onComplete() {

            }

            override fun onNext(statusRoomJoined: StatusRoomJoined) {
                view?.showLoadingDialog(false)
                view?.onSuccessCheckStatusJoinedRoom(statusRoomJoined, chatRoom)
            }

            override fun onError(e: Throwable) {
                this@RoomDiscoveryPresenter.onError(e)
            }
        }, params)
    }

}
