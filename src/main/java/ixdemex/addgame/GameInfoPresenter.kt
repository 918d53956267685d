/*
 * Sends game-info submissions and game-detail lookups to two interactors and relays their results
 * to an AddGameView. The presenter passes itself as both callback arguments to each interactor, so
 * all four callback methods receive states from both requests. They tell the requests apart by the
 * runtime type of the state object: GameInfoAddStatusData for submissions, GameData for detail
 * loads. A view must be attached for any result to show, since every call on view is null-safe.
 */
package ixdemex.addgame

import app.collection.GameInteractor
import app.collection.InteractorCallback
import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.game.GameDetailRequest
import id.co.obrolia.data.remote.request.game_info.GameInfoAddRequest
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.game_info.add.GameInfoAddStatusData
import id.co.obrolia.model.game_info.form.GameInfoFormResultItemData

class GameInfoPresenter: BasePresenterImpl<AddGameView>(), BookmarkCallback, InteractorCallback {

    private val gameInfoInteractor = GameRemoteInteractor(this, this)
    private val gameDetailInteractor = GameInteractor(this, this)

    override fun onSuccess(state: Any?) {
        if (state is GameInfoAddStatusData) {
            view?.onAddStatusResult(state)
        } else if (state is GameData) {
            view?.onGameDataLoaded(state)
        }
    }

    override fun onLoading(state: Any?) {
        if (state is GameInfoAddStatusData) {
            view?.onLoadingDialog(state.isLoading)
        } else if (state is GameData) {
            view?.onLoadingDialog(state.isLoading)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is GameInfoAddStatusData) {
            view?.showErrorMessage(failureState.errorMessage)
        } else if (failureState is GameData) {
            // A failed detail load hands its message to refreshForm instead of showErrorMessage,
            // unlike a failed submission.
            view?.refreshForm(failureState.errorMessage)
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is GameInfoAddStatusData) {
            view?.showErrorMessage(clientFailureState.errorMessage)
        } else if (clientFailureState is GameData) {
            view?.refreshForm(clientFailureState.errorMessage)
        }
    }

    fun loadGameDetail(slug: String?){
        // A null or empty slug sends no request, so no callback follows.
        if (!slug.isNullOrEmpty()){
            gameDetailInteractor.loadGameDetail(GameDetailRequest(slug), GameData())
        }
    }

    fun submitGameInfo(gid: String?, id: String?, values: List<GameInfoFormResultItemData>, isEdit: Boolean) {
        // Without a game id nothing is sent. In edit mode the existing id is also required and
        // goes into the request, while a new entry is sent through addGameStatus with a null id.
        if (!gid.isNullOrEmpty()) {
            if (isEdit) {
                if (!id.isNullOrEmpty()) {
                    gameInfoInteractor.addGameInfo(
                        request = GameInfoAddRequest(id = id, gameId = gid, values =values),
                        data = GameInfoAddStatusData()
                    )
                }
            } else {
                gameInfoInteractor.addGameStatus(
                    request = GameInfoAddRequest(id = null, gameId = gid, values =values),
                    data = GameInfoAddStatusData()
                )
            }
        }
    }
}
