/*
 * Presenter for chat onboarding that loads recommended rooms and top games as two independent
 * paged streams and forwards each page or mapped error to the view. Each stream keeps its own page
 * counter and reused parameter map. onDestroy clears the view, so results arriving afterwards are
 * dropped.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.app.infrastructures.di.components.AppComponent
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.ui.views.ChatOnBoardingView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase
import com.peldavik.chat.usecase.GetRecommendedRooms
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class ChatOnBoardingPresenter(
    private var view: ChatOnBoardingView.View?
) : BasePresenter(), ChatOnBoardingView.Presenter {

    private val recommendedParams = mutableMapOf<String, String>()
    private val topGameParams = mutableMapOf<String, String>()
    /**
     * Counters start at 0 and are incremented before each request, so the first call asks for page
     * 1. They advance on every call, whatever the previous request returned.
     */
    private var recommendedRoomsPage: Long = 0
    private var topGamePage: Long = 0

    @Inject
    lateinit var getRecommendedRooms: GetRecommendedRooms

    @Inject
    lateinit var getTopGames: GetTopGamesUseCase

    @Inject
    lateinit var userData: UserData

    init {
        AppComponent.getComponent().inject(this)
    }

    override fun onDestroy() {
        // With the view nulled first, late onNext or onError calls reach view?. and do nothing
        // beyond logging.
        view = null
        getTopGames.dispose()
        getRecommendedRooms.dispose()
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        view?.onError(defaultError(t))
    }

    override fun onLoadRecommendedRooms() {
        recommendedRoomsPage += 1
        recommendedParams["page"] = recommendedRoomsPage.toString()
        getRecommendedRooms.execute(GetRecommendedRoomsObserver(), recommendedParams)
    }

    override fun onLoadTopGames() {
        topGamePage += 1
        topGameParams["page"] = topGamePage.toString()
        getTopGames.execute(GetTopGamesObserver(), topGameParams)
    }

    /**
     * Inner class so it can reach view and the presenter's onError; the second argument passed to
     * the view is always false.
     */
    inner class GetRecommendedRoomsObserver : DisposableObserver<List<ChatRoom>>() {
        override fun onComplete() {

        }

        override fun onNext(t: List<ChatRoom>) {
            view?.onSuccessLoadRecommendedRooms(t, false)
        }

        override fun onError(e: Throwable) {
            this@ChatOnBoardingPresenter.onError(e)
        }

        override fun onStart() {

        }
    }

    inner class GetTopGamesObserver : DisposableObserver<List<Game>>() {
        override fun onComplete() {

        }

        override fun onNext(t: List<Game>) {
            view?.onSuccessLoadTopGames(t, false)
        }

        override fun onError(e: Throwable) {
            this@ChatOnBoardingPresenter.onError(e)
        }

        override fun onStart() {

        }
    }
}
