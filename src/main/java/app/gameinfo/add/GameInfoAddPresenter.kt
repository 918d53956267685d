/*
 * Sends a game info form to the remote interactor and passes the outcome to the view.
 * submitGameInfo picks the add-info or add-status call and gives each one a new
 * GameInfoAddStatusData. The four callback overrides act only on that type and forward the loading
 * flag, the error text or the final status.
 */
package app.gameinfo.add

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.game_info.GameInfoAddRequest
import id.co.obrolia.model.game_info.GameInfoData
import id.co.obrolia.model.game_info.add.GameInfoAddStatusData
import id.co.obrolia.model.game_info.form.GameInfoFormResultItemData
import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor

class GameInfoAddPresenter: BasePresenterImpl<GameInfoAddView>(),
		BookmarkCallback {

	private val interactor: GameRemoteInteractor =
		GameRemoteInteractor(this, this)

	fun submitGameInfo(
		values: List<GameInfoFormResultItemData>,
		data: GameInfoData?
	) {
		// A null data or game, or a hasGameInfo that is false or null, takes the else branch, so a
		// missing record goes through addGameStatus with a null id.
		if (data?.game?.hasGameInfo == true) {
			interactor.addGameInfo(
				GameInfoAddRequest(
					id = data.gameId,
					gameId = data.game?.gameId.orEmpty(),
					values = values
				),
				GameInfoAddStatusData()
			)
		} else {
			interactor.addGameStatus(
				GameInfoAddRequest(
					id = null,
					gameId = data?.game?.gameId.orEmpty(),
					values = values
				),
				GameInfoAddStatusData()
			)
		}
	}

	override fun onFailure(failureState: Any) {
		if (failureState is GameInfoAddStatusData) {
			view?.showMessage(failureState.errorMessage.orEmpty())
		}
	}

	override fun onLoading(data: Any?) {
		if (data is GameInfoAddStatusData) {
			view?.onLoadingDialog(data.isLoading)
		}
	}

	override fun onSuccess(data: Any?) {
		if (data is GameInfoAddStatusData) {
			view?.showAddStatus(data)
		}
	}

	override fun onClientFailure(clientFailureState: Any) {
		if (clientFailureState is GameInfoAddStatusData) {
			view?.showMessage(clientFailureState.errorMessage.orEmpty())
		}
	}


}
