/*
 * Turns screen requests into interactor calls and turns interactor results back into GameView
 * updates. Each public load, follow or unfollow method builds a request or an empty state object
 * and passes it to one of two interactors. The interactors report back through the shared
 * onLoading, onSuccess, onFailure and onClientFailure overrides. Each override picks a view method
 * by the runtime type of the object it receives. The following flag set by loadGameStatus is read
 * only when that status result arrives, so the call must come before its onSuccess.
 */
package app.game2

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.game.GameDetailRequest
import id.co.obrolia.data.remote.request.game.GameFollowRequest
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.game.GameListData
import id.co.obrolia.model.game.status.GameStatusData
import id.co.obrolia.model.game_info.GameInfoData
import id.co.obrolia.model.game_info.status.GameInfoStatusData
import id.co.obrolia.model.profile.GetProfileData

import app.collection.GameInteractor
import app.collection.InteractorCallback

import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor

class GamePresenter : BasePresenterImpl<GameView>(), InteractorCallback, BookmarkCallback {

    /**
     * Each interactor gets this presenter for both constructor arguments, so results from either
     * one arrive in the same overrides below.
     */
    private val gameRepository = GameInteractor(this, this)
    private val statusRepository = GameRemoteInteractor(this, this)
    /**
     * Holds the value last passed to loadGameStatus; it is echoed to the view when the matching
     * status check succeeds.
     */
    private var following = false

    /**
     * The view method depends on whether game info exists, but both get the stored flag; for
     * example, hasGameInfo false with following true calls showNotFollowing(true).
     */
    private fun showFollowState(hasGameInfo: Boolean) {
        if (!hasGameInfo) {
            view?.showNotFollowing(following)
        } else {
            view?.showFollowing(following)
        }
    }

    private fun handleProfile(data: GetProfileData) {
        // A profile flagged as first-time matchmaking is reported as complete; any other profile
        // is reported as incomplete.
        if (data.isFirstTimeMatchmaking) {
            view?.showProfileComplete()
        } else {
            view?.showProfileIncomplete()
        }
    }

    fun loadGameDetail(gameId: String?) {
        // The game id goes out as the request slug, and the empty GameData is the object whose
        // type later selects the detail branches.
        gameRepository.loadGameDetail(
            GameDetailRequest().apply {
                slug = gameId
            },
            GameData()
        )
    }

    fun followGame(gameId: String?) {
        gameRepository.followGame(
            GameFollowRequest().apply {
                slug = gameId
            },
            GameStatusData()
        )
    }

    /**
     * The flag is stored before the check starts so showFollowState can read it when the result
     * returns; the same value is also sent as isFirstTime.
     */
    fun loadGameStatus(following: Boolean, gameId: String) {
        this.following = following
        statusRepository.checkGameInfoStatus(
            GameInfoStatusData().apply { isFirstTime = following },
            gameId
        )
    }

    fun unfollowGame(gameId: String?) {
        gameRepository.unfollowGame(
            GameFollowRequest().apply {
                slug = gameId
            },
            GameStatusData()
        )
    }

    /**
     * Status and detail errors go to showError, list errors to showListError, and profile and info
     * status errors to showProfileError. A null message becomes an empty string, and other types
     * are ignored.
     */
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is GameStatusData) {
            view?.showError(clientFailureState.errorMessage.orEmpty())
        } else if (clientFailureState is GameData) {
            view?.showError(clientFailureState.errorMessage.orEmpty())
        } else if (clientFailureState is GameListData) {
            view?.showListError(clientFailureState.errorMessage.orEmpty())
        } else if (clientFailureState is GetProfileData) {
            view?.showProfileError(clientFailureState.errorMessage.orEmpty())
        } else if (clientFailureState is GameInfoStatusData) {
            view?.showProfileError(clientFailureState.errorMessage.orEmpty())
        }
    }

    /**
     * Uses the same type routing as onClientFailure.
     */
    override fun onFailure(failureState: Any) {
        if (failureState is GameStatusData) {
            view?.showError(failureState.errorMessage.orEmpty())
        } else if (failureState is GameData) {
            view?.showError(failureState.errorMessage.orEmpty())
        } else if (failureState is GameListData) {
            view?.showListError(failureState.errorMessage.orEmpty())
        } else if (failureState is GetProfileData) {
            view?.showProfileError(failureState.errorMessage.orEmpty())
        } else if (failureState is GameInfoStatusData) {
            view?.showProfileError(failureState.errorMessage.orEmpty())
        }
    }

    /**
     * Status and detail loading share one indicator, the list has its own, and profile and game
     * info loading use the dialog indicator.
     */
    override fun onLoading(o: Any?) {
        if (o is GameStatusData) {
            view?.showLoading(o.isLoading)
        } else if (o is GameData) {
            view?.showLoading(o.isLoading)
        } else if (o is GameListData) {
            view?.showListLoading(o.isLoading)
        } else if (o is GetProfileData) {
            view?.onLoadingDialog(o.isLoading)
        } else if (o is GameInfoData) {
            view?.onLoadingDialog(o.isLoading)
        }
    }

    /**
     * Types are checked in order and the first match wins. A GameInfoStatusData result reaches
     * showFollowState, which relies on the flag stored by loadGameStatus.
     */
    override fun onSuccess(o: Any?) {
        if (o is GameStatusData) {
            view?.showGameStatus(o as GameData)
        } else if (o is GameData) {
            view?.showGameDetail(o)
        } else if (o is GameListData) {
            view?.showGameList(o.games)
        } else if (o is GetProfileData) {
            handleProfile(o)
        } else if (o is GameInfoStatusData) {
            showFollowState(o.hasGameInfo)
        }
    }

    fun loadProfile() {
        // The profile comes through the status interactor, so its result reaches onSuccess as
        // GetProfileData.
        statusRepository.fetchProfile(GetProfileData())
    }

    fun loadGameList() {
        gameRepository.loadGameList(GameListData())
    }

}
