/*
 * Turns the game screen's search and submission requests into interactor calls, and maps the
 * untyped states those interactors report back onto view methods. The type of each state decides
 * the path: GameListData results become a page of games or the empty state, while
 * PreferredPostGameListData drives the loading overlay, errors and submission success. Page, limit
 * and last-page tracking come from the base presenter.
 */
package app.gameselect2

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.game.GameSearchRequest
import id.co.obrolia.model.game.GameListData
import id.co.obrolia.model.preferred_post_game.PreferredPostGameListData
import app.collection.GameInteractor
import app.collection.InteractorCallback
import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor

class PersonalizedGamePresenter : BasePresenterImpl<PersonalizedGameView>(),
    InteractorCallback,
    BookmarkCallback {

    /**
     * Only submission failures reach the view, so a failed game list shows no message here.
     */
    override fun onFailure(failureState: Any) {
        when (failureState) {
            is PreferredPostGameListData -> {
                view?.showError(failureState.errorMessage)
            }
        }
    }

    /**
     * Only submission loading toggles the activity overlay. Game list loading is shown by the
     * fragment's shimmer instead.
     */
    override fun onLoading(loadingState: Any?) {
        when (loadingState) {
            is PreferredPostGameListData -> {
                view?.showLoading(loadingState.isLoading)
            }
        }
    }

    /**
     * A client failure shows the empty state only when it carries no list.
     */
    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is GameListData -> handleNullList(clientFailureState)
        }
    }

    override fun onSuccess(successState: Any?) {
        when (successState) {
            is GameListData -> handleGameList(successState)
            is PreferredPostGameListData -> view?.showPreferredSuccess()
        }
    }

    private fun handleGameList(state: GameListData) {
        // A null list gives a null Boolean here, which is not true, so null and empty lists both
        // end in showEmpty.
        val isStateNotEmpty = state.games?.isNotEmpty()
        if (isStateNotEmpty == true) {
            view?.showGames(state.games, state.pagination)
        } else {
            view?.showEmpty()
        }
    }

    private fun handleNullList(state: GameListData) {
        val isStateEmpty = state.games == null
        if (isStateEmpty) {
            view?.showEmpty()
        }
    }

    /**
     * The presenter itself is passed for both callback parameters of each interactor.
     */
    private val gameListApi = GameInteractor(this, this)
    private val preferredApi = GameRemoteInteractor(this, this)

    fun searchGames(searchQuery: String?) {
        // Each request carries the current page and limit, and a fresh GameListData brings the
        // result back through onSuccess.
        gameListApi.searchGames(
            GameSearchRequest(
                name = searchQuery,
                limit = getPageLimit(),
                page = getPage(),
            ),
            GameListData(),
        )
    }

    fun submitPreferred(games: String) {
        preferredApi.fetchPreferredPostGames(PreferredPostGameListData(), games)
    }
}
