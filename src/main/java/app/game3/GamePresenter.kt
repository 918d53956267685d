/*
 * Runs a paged game search through GameInteractor and routes its callbacks to the attached
 * GameListView. searchGames copies its arguments into a GameSearchRequest and passes it together
 * with a new GameListData. Every callback acts only when its state is a GameListData. A success
 * with games shows them with their pagination. A success with null or empty games, any failure, or
 * a client failure with null games shows the empty state.
 */
package app.game3

import app.collection.GameInteractor
import app.collection.InteractorCallback
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.game.GameSearchRequest
import id.co.obrolia.model.game.GameListData

class GamePresenter : BasePresenterImpl<GameListView>(), InteractorCallback {
    
    private val mGameInteractor = GameInteractor(this, this)

    fun searchGames(
        name: String?,
        sortBy: String?,
        direction: String?,
        platform: String?,
        page: Int,
        limit: Int
    ) {
        val request = GameSearchRequest()
        request.name = name
        request.sortBy = sortBy
        request.direction = direction
        request.platform = platform
        request.page = page
        request.limit = limit
        // The callbacks below react only to GameListData states, which is the type passed here.
        val data = GameListData()
        mGameInteractor.searchGames(request, data)
    }
    
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is GameListData) {
            onGamesIsEmpty(clientFailureState)
        }
    }
    
    override fun onFailure(failureState: Any) {
        when(failureState) {
            is GameListData -> view?.showEmpty()
        }
    }
    
    override fun onLoading(loadingState: Any?) {
        if (loadingState is GameListData) {
            view?.showLoading(loadingState.isLoading)
        }
    }
    
    override fun onSuccess(successState: Any?) {
        if (successState is GameListData) {
            onGameDataReceived(successState)
        }
    }
    
    private fun onGamesIsEmpty(data: GameListData) {
        // A client failure with a non-null but empty games list leaves the view unchanged, whereas
        // onGameDataReceived treats an empty list as empty.
        if (data.games == null) {
            view?.showEmpty()
        }
    }
    
    private fun onGameDataReceived(data: GameListData) {
        if (data.games.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            view?.showGames(data.games, data.pagination)
        }
    }
}
