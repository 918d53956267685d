/*
 * Callbacks a screen implements to receive esport games data, an empty state or a refresh.
 */
package leaderboard2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse

interface EsportGamesView: BasePresenterViewApi<Any> {
    fun showEsportGames(response: EsportGamesResponse?)
    fun showEmpty()
    fun showRefresh()
}
