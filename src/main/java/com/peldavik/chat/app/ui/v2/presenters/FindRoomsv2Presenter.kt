/*
 * Runs a room-finding screen. It loads popular games and pages of official rooms through injected
 * use cases, and it decides whether tapping a room opens it or shows a join teaser. Official rooms
 * build up in one list across pages. A page counter and a loading flag, both updated from the
 * observer callbacks, decide whether the next request goes out. Results and errors go back to the
 * nullable view, and onDestroy drops the view and disposes every use case.
 */
package com.peldavik.chat.app.ui.v2.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.AuthorizedUtils
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.presenters.BasePresenter
import com.peldavik.chat.app.ui.v2.views.FindRoomsV2
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.SearchRoom
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase
import com.peldavik.chat.usecase.GetRooms
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import state.Outcome

class FindRoomsv2Presenter(private var view: FindRoomsV2.View?) :
    FindRoomsV2.Presenter, BasePresenter() {
    /**
     * Next page to request. It starts at 1, goes up by one for each non-empty page, and becomes -1
     * once an empty page arrives. Example: after pages 1 and 2 return rooms it is 3, and if page 3
     * comes back empty it becomes -1.
     */
    private var officialRoomPage: Long = 1
    private val popularGamesParams = mutableMapOf<String, String>()
    private val officialRoomParams = mutableMapOf<String, String>()
    /**
     * True from the observer's onStart until onComplete or onError. While it is set, new requests
     * are dropped and a reload does not reset the page or the list.
     */
    private var officialRoomLoading: Boolean = false
    /**
     * Holds every room received since the last reload, and the whole list goes to the view each
     * time, not just the new page.
     */
    private val officialRooms: MutableList<ChatRoom> = mutableListOf()

    @Inject
    lateinit var authChatRoomUseCase: AuthChatRoomUseCase

    @Inject
    lateinit var getOfficialRoom: GetRooms

    @Inject
    lateinit var getTopGames: GetTopGamesUseCase

    @Inject
    lateinit var userData: UserData

    init {
        AppComponent.getComponent().inject(this)
    }

    inner class GetPopularGamesObserver : DisposableObserver<List<Game>>() {
        override fun onStart() {
        }

        /**
         * Always reports isLoadMore = false, whatever page was requested.
         */
        override fun onNext(t: List<Game>) {
            view?.onSuccessLoadPopularGames(t, isLoadMore = false)
        }

        override fun onError(e: Throwable) {
            this@FindRoomsv2Presenter.onError(e)
        }

        override fun onComplete() {
        }

    }

    inner class GetOfficialRoomsObserver : DisposableObserver<SearchRoom>() {
        override fun onStart() {
            officialRoomLoading = true
        }

        override fun onNext(t: SearchRoom) {
            onSuccessLoadRooms(t.data)
        }

        override fun onError(e: Throwable) {
            officialRoomLoading = false
            this@FindRoomsv2Presenter.onError(e)
        }

        override fun onComplete() {
            officialRoomLoading = false
        }

    }

    private fun onSuccessLoadRooms(officialRoom: List<ChatRoom>) {
        // An empty page ends paging. Later calls to onLoadOfficialRooms return early, so only a
        // reload starts over.
        if (officialRoom.isEmpty()) {
            officialRoomPage = -1
        } else {
            officialRoomPage++
        }

        officialRooms.addAll(officialRoom)
        view?.onSuccessLoadOfficialRooms(officialRooms)
    }

    override fun onDestroy() {
        view = null
        getTopGames.dispose()
        getOfficialRoom.dispose()
        authChatRoomUseCase.dispose()
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
    }

    override fun onLoadOfficialRooms(reload: Boolean) {
        // A reload only resets while no request is running. A reload during a request keeps the
        // page and the list, and the loading check below then drops the call.
        if (reload && !officialRoomLoading) {
            officialRoomPage = 1
            officialRooms.clear()
        }

        if (officialRoomPage == -1L) {
            return
        }

        if (officialRoomLoading) {
            return
        }
        // The same map is reused, so each call overwrites the page value in place.
        officialRoomParams["page"] = officialRoomPage.toString()
        officialRoomParams["is_official"] = "true"

        getOfficialRoom.execute(GetOfficialRoomsObserver(), officialRoomParams)
    }

    /**
     * No paging state is kept here; the caller chooses the page.
     */
    override fun onLoadPopularGames(page: Int) {
        popularGamesParams["page"] = page.toString()
        getTopGames.execute(GetPopularGamesObserver(), popularGamesParams)
    }

    override fun onValidateEntryRoom(room: ChatRoom) {
        // Only an Idle authorization status can open the room directly, and any other status shows
        // the teaser. With Idle, the room opens for a non-guest or when isJoined is true, and a
        // null isJoined counts as not joined.
        if (AuthorizedUtils.status() == Outcome.Idle) {
            val data = room.isJoined ?: false
            if (userChat.isNotGuest() || data) {
                view?.onLaunchChatRoom(room)
            } else {
                view?.onLaunchTeaserJoinRoom(room)
            }
        } else {
            view?.onLaunchTeaserJoinRoom(room)
        }
    }
}
