/*
 * Picks the remote call that loads the game list and forwards the interactor's callbacks to the
 * attached ProfileGamesView. Each callback handles only GameInfoListData payloads and ignores
 * every other type.
 */
package screenshot

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.game_info.GameInfoListData
import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor

class ProfileGamesPresenter : BasePresenterImpl<ProfileGamesView>(), BookmarkCallback {

    private val gameRemoteInteractor = GameRemoteInteractor(this, this)

    fun requestGameList(
        hasCredential: Boolean,
        isFriend: Boolean,
        friendId: String?
    ) {
        // For a friend, a valid session selects searchGameInfo and no session selects
        // fetchGameInfoList. Both use friendId, which must be non-null here. Otherwise
        // fetchGameInfoPage runs with no friend id.
        if (isFriend) {

            if (hasCredential) {
                gameRemoteInteractor.searchGameInfo(
                    friendId!!,
                    gameInfoListData = GameInfoListData()
                )
            } else {
                gameRemoteInteractor.fetchGameInfoList(
                    friendId!!,
                    gameInfoListData = GameInfoListData()
                )
            }
        } else {
            gameRemoteInteractor.fetchGameInfoPage(
                gameInfoListData = GameInfoListData()
            )
        }
    }

    /**
     * Calls go through view?, so nothing is shown while no view is attached.
     */
    override fun onLoading(data: Any?) {
        when (data) {
            is GameInfoListData -> {
                view?.onLoading(data.isLoading)
            }
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is GameInfoListData -> view?.showError()
        }
    }

    override fun onFailure(failureState: Any) {
        when (failureState) {
            is GameInfoListData -> view?.showError()
        }
    }

    override fun onSuccess(data: Any?) {
        when (data) {
            is GameInfoListData -> {
                // Passes the items and the pagination through, and the fragment decides between
                // first-page and later-page handling.
                view?.showGames(data.data, data.pagination)
            }
        }
    }

}
