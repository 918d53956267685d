/*
 * Runs paged game searches through a GameInteractor and routes its callbacks to the attached
 * SelectGameView. loadGames builds a search request for a keyword and page. Each callback acts
 * only when it receives a GameListData. Loading maps to showLoading, success to showGames or
 * showEmpty, and both failure kinds to showError.
 */
package gameselect

import app.collection.GameInteractor
import app.collection.InteractorCallback
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.game.GameSearchRequest
import id.co.obrolia.model.game.GameListData

class SelectGamePresenter : BasePresenterImpl<SelectGameView>(), InteractorCallback {

    private val requestHandler: GameInteractor =
        GameInteractor(this, this)


    private fun handleGameList(data: GameListData){
        // A null or empty list goes to showEmpty, so the fragment ends pagination instead of
        // showing an empty page.
        if(!data.games.isNullOrEmpty()){
            view?.showGames(data.games!!,data.pagination)
        }else{
            view?.showEmpty()
        }
    }

    fun loadGames(keyword:String?,page: Int) {
        requestHandler.searchGames(GameSearchRequest().apply {
            name = keyword
            // Ten games per page, so page 3 asks for the games after the first twenty.
            limit = 10
            this.page = page
        },GameListData())
    }

    override fun onClientFailure(clientFailureState: Any) {
        when(clientFailureState){
            is GameListData -> {
                view?.showError(clientFailureState.errorMessage)
            }
        }
    }

    override fun onFailure(failureState: Any) {
        when(failureState){
            is GameListData -> {
                view?.showError(failureState.errorMessage)
            }
        }

    }

    override fun onLoading(`object`: Any?) {
        when(`object`){
            is GameListData -> {
                view?.showLoading(`object`.isLoading)
            }
        }
    }

    override fun onSuccess(`object`: Any?) {
        when(`object`){
            is GameListData -> {
                handleGameList(`object`)
            }
        }
    }
}
