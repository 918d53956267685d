/*
 * Contract that MyGamesFragment implements, so MyGamesPresenter can show games page by page, the
 * empty state, errors and loading.
 */
package app.mygames

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game_info.GameInfoData

interface MyGamesView : BasePresenterViewApi<Any> {
    fun showLoading(isLoading: Boolean)
    fun showGames(list: List<GameInfoData>, pagination: PaginationData?)
    fun showError(message: String?)
    fun showEmpty()
}
