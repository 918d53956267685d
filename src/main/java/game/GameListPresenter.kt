/*
 * Runs game searches for a GameListView and turns the loaders' callbacks into view calls.
 * searchGames sends tournament searches to a DiscoverInteractor and every other GameType to a
 * GameInteractor, each with a fresh GameListData as the state object. Both loaders report back to
 * this presenter through the same callback methods. Each callback ignores any payload that is not
 * a GameListData. Every view call goes through the nullable view, so nothing is shown when no view
 * is attached.
 */
package game

import app.collection.GameInteractor
import app.collection.InteractorCallback
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.GameType
import id.co.obrolia.data.remote.request.game.GameSearchRequest
import id.co.obrolia.data.remote.request.tournament.game.TournamentGameCollectionRequest
import id.co.obrolia.model.game.GameListData
import tournament3.DiscoverInteractor
import id.co.obrolia.base.BaseInteractorContract.Callback as TournamentInteractorCallback

class GameListPresenter : BasePresenterImpl<GameListView>(), TournamentInteractorCallback,
    InteractorCallback {

    private val tournamentLoader: DiscoverInteractor = DiscoverInteractor(this, this)
    private val gameLoader: GameInteractor = GameInteractor(this, this)

    private fun handleGames(data: GameListData) {
        val collection = data.games
        // A null games list and an empty one both lead to showEmpty.
        if (collection != null && collection.isNotEmpty()) {
            view?.showGames(collection)
        } else {
            view?.showEmpty()
        }
    }

    fun searchGames(texts: String?, type: GameType) {
        when (type) {
            GameType.TOURNAMENT -> {
                val request = TournamentGameCollectionRequest()
                // The search text goes into the request's name field and may be null.
                request.name = texts
                tournamentLoader.onGamesLoaded(request, GameListData())
            }
            else -> {
                val request = GameSearchRequest(texts)
                gameLoader.searchGames(request, GameListData())
            }
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is GameListData) {
            view?.showError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is GameListData) {
            view?.showError(failureState.errorMessage)
        }
    }

    override fun onLoading(data: Any?) {
        if (data is GameListData) {
            view?.showLoading(data.isLoading)
        }
    }

    override fun onSuccess(data: Any?) {
        if (data is GameListData) {
            handleGames(data)
        }
    }
}
