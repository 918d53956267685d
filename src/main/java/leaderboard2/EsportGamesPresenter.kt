/*
 * Fetches the leaderboard game list with the stored access token, passing 0 and 0 as the two
 * numeric arguments, and routes the outcome to the view. The loading indicator stays on from
 * subscription until the stream ends or is disposed.
 */
package leaderboard2

import app.auth3.EsportTournamentRepository
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter

class EsportGamesPresenter(private val view: EsportGamesView) : BasePresenter() {
    private val api: EsportTournamentRepository = AppApplication.getAppComponent().getEsportTournamentRepository()
    private val authPreference = AppApplication.getAppComponent().getAuth0Preference()

    fun loadEsportGames() {
        val token = authPreference.accessToken
        // Set by the first emission; if the stream completes without emitting, only showEmpty is
        // called.
        var received = false
        applyDisposable(
            api.getLeaderboardGames(token, 0, 0)
                .doOnSubscribe { view.onLoading(true) }
                .doFinally { view.onLoading(false) }
                .doOnNext { received = true }
                .doOnComplete { if (!received) view.showEmpty() }
                .subscribe({ result ->
                    if (result.code() == 200 && result.body() != null && result.body()!!.data != null) {
                        // Each other case ends in showRefresh: a 200 response with an empty inner
                        // list, a non-200 response, a null body or null data, or a thrown error.
                        if(result.body()!!.data!!.data.isNotEmpty()) {
                            view.showEsportGames(result.body()!!.data)
                        }
                        else{
                            view.showRefresh()
                        }
                    } else {
                        view.showRefresh()
                    }
                }, {
                    it.printStackTrace()
                    view.showRefresh()
                })
        )
    }
}
