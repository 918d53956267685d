/*
 * Fetches game info through GameRemoteInteractor and relays the results to the attached
 * GameInfoView. requestGameInfo starts the fetch, and the interactor answers through the callback
 * overrides. Each override acts only when its payload is a GameInfoData and does nothing when no
 * view is attached.
 */
package presenter

import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.game_info.GameInfoData

class GameInfoPresenter : BasePresenterImpl<GameInfoView>(), BookmarkCallback {

  /**
   * The presenter is passed as both constructor arguments.
   */
  private val interactor = GameRemoteInteractor(this, this)

  override fun onSuccess(data: Any?) {
    if (data is GameInfoData) {
      view?.showGameInfo(data)
    }
  }

  override fun onFailure(failureState: Any) {
    if (failureState is GameInfoData) {
      view?.showError(failureState.errorMessage)
    }
  }

  override fun onClientFailure(clientFailureState: Any) {
    if (clientFailureState is GameInfoData) {
      view?.showError(clientFailureState.errorMessage)
    }
  }

  override fun onLoading(fetchingState: Any?) {
    if (fetchingState is GameInfoData) {
      view?.showLoading(fetchingState.isLoading)
    }
  }

  /**
   * Nothing is fetched for a null item or for a null or empty gameId. Otherwise the item itself is
   * passed along with its id.
   */
  fun requestGameInfo(data: GameInfoData?) {
    if (data != null) {
      if (!data.gameId.isNullOrEmpty()) {
        interactor.fetchGameInfoDetail(data, data.gameId!!)
      }
    }
  }
}
