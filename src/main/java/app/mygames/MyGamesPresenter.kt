/*
 * Presenter that asks GameRemoteInteractor for the game collection 10 items per page and forwards
 * its callbacks to MyGamesView. It handles only GameInfoListData. A null or empty result shows the
 * empty state, both kinds of failure become showError, and the loading flag is passed through
 * showLoading.
 */
package app.mygames

import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.base.CollectionRequest
import id.co.obrolia.model.game_info.GameInfoListData

class MyGamesPresenter : BasePresenterImpl<MyGamesView>(), BookmarkCallback {
    private val interactor = GameRemoteInteractor(this, this)

    private fun handleGameList(data: GameInfoListData?) {
        if (data == null || data.data.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            view?.showGames(data.data!!, data.pagination)
        }
    }

    /**
     * The page number is passed through unchanged; MyGamesFragment starts it at 1.
     */
    fun loadGames(page: Int) {
        val request = CollectionRequest()
        request.page = page
        request.limit = 10
        interactor.fetchGameInfoCollection(request, GameInfoListData())
    }

    override fun onClientFailure(data: Any) {
        when (data) {
            is GameInfoListData -> view?.showError(data.errorMessage)
        }
    }

    override fun onFailure(data: Any) {
        when (data) {
            is GameInfoListData -> view?.showError(data.errorMessage)
        }
    }

    override fun onSuccess(data: Any?) {
        when (data) {
            is GameInfoListData -> handleGameList(data)
        }
    }

    override fun onLoading(data: Any?) {
        when (data) {
            is GameInfoListData -> view?.showLoading(data.isLoading)
        }
    }
}
