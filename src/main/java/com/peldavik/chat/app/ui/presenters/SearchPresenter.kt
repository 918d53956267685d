/*
 * Runs the search screen's lookups for games, platforms, chat rooms, users and regions through
 * injected use cases and hands each result list to the view. One page counter and one isLoading
 * flag are shared by every kind of request, so only one request of any kind runs at a time. Games
 * and platforms are fetched once without a query, cached, and later searches filter that cache
 * locally. The view is always told whether the current page is past the first. onError and
 * resetPage clear the paging state, and onDestroy drops the view and disposes every use case.
 */
package com.peldavik.chat.app.ui.presenters

import android.content.Context
import android.text.TextUtils
import app.format.toFilterRegex
import app.format.toSearchRegex
import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.views.SearchScreenView
import com.peldavik.chat.data.persistences.mappers.PeldavikAccountDataMapper
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Region
import com.peldavik.chat.domain.SearchRoom
import com.peldavik.chat.domain.User
import com.peldavik.chat.domain.toFriend
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase
import com.peldavik.chat.domain.usecase.game.platform.GetGamePlatformsUseCase
import com.peldavik.chat.domain.usecase.game.region.GetRegionsUseCase
import com.peldavik.chat.domain.usecase.user.GetUsersUseCase
import com.peldavik.chat.usecase.GetRooms
import com.peldavik.chat.usecase.JoinRoom
import com.peldavik.friend.domain.entity.friends.Friends
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

/**
 * The view is stored and injection runs in init, so the injected use cases can be used as soon as
 * the constructor returns.
 */
class SearchPresenter(view: SearchScreenView.View?) : BasePresenter(), SearchScreenView.Presenter {

    private var view : SearchScreenView.View? = null
    /**
     * Shared by all request kinds and incremented before each remote call, so page 1 marks the
     * first result of a sequence.
     */
    private var page : Long = 0L
    /**
     * Set before a request starts and cleared by observer completion, by the cached paths, by
     * onSuccessGetFriends or by resetPage; while true, new onGet calls return early.
     */
    private var isLoading = false
    /**
     * Shared by the game, platform and region requests; the region request also writes page and
     * limit here, and they stay until resetPage clears the map.
     */
    private val params : MutableMap<String, String> = mutableMapOf()
    private val limit = 25

    val platforms : MutableList<GamePlatform> = mutableListOf()
    val games : MutableList<Game> = mutableListOf()
    @Inject lateinit var context: Context
    @Inject lateinit var getRegions: GetRegionsUseCase
    @Inject lateinit var getRooms: GetRooms
    @Inject lateinit var joinRoom: JoinRoom
    @Inject lateinit var getGames: GetGamesUseCase
    @Inject lateinit var getGamePlatforms: GetGamePlatformsUseCase
    @Inject lateinit var getUsers: GetUsersUseCase
    @Inject lateinit var userData: UserData
    @Inject lateinit var qDataMapper: PeldavikAccountDataMapper

    init {
        this.view = view
        AppComponent.getComponent().inject(this)

    }

    /**
     * The query is written to params before the isLoading check, so it is kept even when this call
     * returns early.
     */
    override fun onGetGames(query: String) {
        if (!TextUtils.isEmpty(query)) params["query"] = query else params.remove("query")

        if (isLoading) return
        page += 1
        isLoading = true

        // With an empty cache the use case is called; otherwise the cached titles are matched
        // without regard to case and sent through the same result path, so no request is made.
        if (games.isEmpty()) getGames.execute(GetGamesObserver(query) as DisposableObserver<List<Game>>, params) else {

            val listQ = games.filter {
                it.title.contains(query, true)
            }.toMutableList()
            onSuccessGetGames(query, listQ)
            isLoading = false
        }
    }

    override fun onGetPlatforms(query: String) {
        if (!TextUtils.isEmpty(query)) params["query"] = query else params.remove("query")

        if (isLoading) return
        page += 1
        isLoading = true



        // A non-empty cache is sent to the view unfiltered, so the query only affects the remote
        // request.
        if (platforms.isEmpty()) getGamePlatforms.execute(GetPlatformsObserver() as DisposableObserver<List<GamePlatform>>, params) else {
            onSuccessGetPlatforms(platforms)
            isLoading = false
        }
    }

    override fun onGetChatRooms(query : MutableMap<String, String>, reset: Boolean) {
        if (isLoading) return

        // With reset the counter goes to 0 and then to 1, so the view gets false; without reset it
        // always gets true.
        if (reset) {
            page = 0L
        }
        page += 1L

        // This writes into the caller's map, so the page number stays in it after the call.
        query["page"] = "$page"

        isLoading = true
        getRooms.execute(GetRoomsObserver(reset), query)
    }

    override fun onGetFriends(query: String) {
        if (isLoading) return
        page += 1L
        isLoading = true
        // This local map hides the shared params, so friend searches do not touch the game,
        // platform or region parameters.
        val params = mutableMapOf<String, String>()
        params["page"] = "$page"
        params["name"] = query
        // isSearch is true only for a non-empty name, so the view can tell a search apart from a
        // plain listing.
        getUsers.execute(GetUsersObserve(query.isNotEmpty()) as DisposableObserver<Any>, params)
    }

    override fun onGetRegions(query: String) {
        if (!TextUtils.isEmpty(query)) params["name"] = query else params.remove("name")
        if (isLoading) return
        page += 1
        params["page"] = "$page"
        // Each region request asks for at most 25 items per page.
        params["limit"] = "$limit"
        isLoading = true
        getRegions.execute(GetRegionsObserver(query) as DisposableObserver<List<Region>>, params)
    }

    override fun onJoinRoom(chatRoom: ChatRoom) {
        // The room id is sent as a string, and only a successful emission reaches the view.
        joinRoom.execute(JoinRoomObserver(chatRoom), chatRoom.id.toString())
    }

    /**
     * Called by onError so that the next request starts again at page 1 with no leftover
     * parameters and is not blocked by isLoading.
     */
    fun resetPage() {
        page = 0L
        isLoading = false
        params.clear()
    }

    /**
     * Filling the cache here means later onGetPlatforms calls skip the remote request.
     */
    fun setCachePlatform(platforms: MutableList<GamePlatform>) {
        this.platforms.clear()
        this.platforms.addAll(platforms)
    }

    fun setCacheGames(games: MutableList<Game>) {
        this.games.clear()
        this.games.addAll(games)
    }


    private fun onSuccessGetRegions(query: String?, listRegions : List<Region>) {
        var filteredList = listRegions
        // A null, empty or blank query sends the list unfiltered; otherwise only names that match
        // the regex built from the query are kept.
        if (!query.isNullOrEmpty() && !query.isNullOrBlank()) {
            Regex(".*" + params["name"].toString() + "*.", setOf(RegexOption.IGNORE_CASE))
            filteredList = listRegions.filter {
                it.name.contains(("(" + query.toSearchRegex() + ")").toFilterRegex())
            }.toMutableList()
        }
        view?.onSuccessGetRegions(filteredList.toMutableList(), page != 1L)
    }


    private fun onSuccessGetGames(query: String, listGames : MutableList<Game>) {
        var filteredList = listGames
        if (query.isNotEmpty() && !query.isBlank()) {
            filteredList = listGames.filter { it.title.contains(("(" + query.toSearchRegex() + ")").toFilterRegex()) }.toMutableList()
        }
        view?.onSuccessGetGames(filteredList, page != 1L)
    }

    private fun onSuccessGetPlatforms(listPlatforms : MutableList<GamePlatform>) {
        view?.onSuccessGetPlatforms(listPlatforms, page != 1L)
    }

    private fun onSuccessGetChatRooms(listGuides : MutableList<ChatRoom>, reset: Boolean) {
        // For example, a call with reset=true after page was 3 sets page to 1 and sends false
        // here.
        view?.onSuccessGetChatRooms(listGuides, if (reset) page != 1L else true)
    }

    /**
     * The view is cleared first, so callbacks that arrive late go through view? and do nothing.
     */
    override fun onDestroy() {
        view = null
        getGames.dispose()
        getGamePlatforms.dispose()
        getRooms.dispose()
        getRegions.dispose()
        joinRoom.dispose()
        platforms.clear()

        getUsers.dispose()
        games.clear()
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        // The view gets the message from defaultError before the paging state is reset.
        view?.onError(defaultError(t))
        resetPage()
    }


    /**
     * Each Friends item is mapped with toFriend for the view, and isLoading is cleared here
     * because the users observer does not clear it on completion.
     */
    fun onSuccessGetFriends(listUsers : List<Friends>, isSearch : Boolean) {
        view?.let{
            it.onSuccessGetFriends(listUsers.map { it.toFriend() }.toMutableList(), page != 1L, isSearch)
        }
        isLoading = false
    }


    inner class GetPlatformsObserver : DisposableObserver<MutableList<GamePlatform>>() {
        /**
         * This is read once, when the observer is built, so it reflects whether the request being
         * made had a query.
         */
        private val cacheable = !params.containsKey("query")
        override fun onComplete() {
            isLoading = false
        }
        override fun onStart() {
        }
        override fun onNext(response: MutableList<GamePlatform>) {
            onSuccessGetPlatforms(response)

            // Only the first unqueried response fills the cache. Other responses are shown but not stored.
            if (platforms.isEmpty() && cacheable) {
                platforms.addAll(response)
            }
        }
        override fun onError(e: Throwable) {
            this@SearchPresenter.onError(e)
        }
    }

    inner class GetGamesObserver(private val query : String) : DisposableObserver<MutableList<Game>>() {
        override fun onComplete() {
            isLoading = false
        }
        override fun onStart() {
        }
        override fun onNext(response: MutableList<Game>) {
            onSuccessGetGames(query,response)

            // Only a response to an empty query fills the cache, and only when the cache is still
            // empty, so filtered results never replace the full list.
            if (games.isEmpty() && query.isEmpty()) {
                games.addAll(response)
            }
        }
        override fun onError(e: Throwable) {
            this@SearchPresenter.onError(e)
        }
    }

    inner class GetRegionsObserver(private val query : String?) : DisposableObserver<MutableList<Region>>() {
        override fun onComplete() {
            isLoading = false
        }
        override fun onStart() {
        }
        override fun onNext(response: MutableList<Region>) {
            onSuccessGetRegions(query, response)
        }
        override fun onError(e: Throwable) {
            this@SearchPresenter.onError(e)
        }
    }

    inner class GetRoomsObserver(private val reset: Boolean) : DisposableObserver<SearchRoom>() {
        override fun onComplete() {
            isLoading = false
        }
        override fun onStart() {
        }
        override fun onNext(response: SearchRoom) {
            // Only the room list in data reaches the view; any other field of SearchRoom is
            // dropped here.
            onSuccessGetChatRooms(response.data.toMutableList(), reset)
        }
        override fun onError(e: Throwable) {
            this@SearchPresenter.onError(e)
        }
    }

    inner class JoinRoomObserver(private val chatRoom: ChatRoom) : DisposableObserver<Boolean>() {
        override fun onComplete() {
        }
        override fun onStart() {
        }
        override fun onNext(response: Boolean) {
            // The view is told about the join for every emitted value, whether it is true or
            // false.
            view?.onSuccessJoinRoom(chatRoom)
        }
        override fun onError(e: Throwable) {
            this@SearchPresenter.onError(e)
        }
    }

    inner class GetUsersObserve(private val isSearch: Boolean) : DisposableObserver<MutableList<User>>() {
        override fun onComplete() {

        }
        override fun onNext(listUsers: MutableList<User>) {
            // Each User is first turned into Friends here and then into a friend entry in
            // onSuccessGetFriends.
            onSuccessGetFriends(listUsers.map { it.toFriends() }, isSearch)
        }
        override fun onError(e: Throwable) {
            this@SearchPresenter.onError(e)
        }


    }
}
