/*
 * Loads and searches region leaderboard entries, 20 per request at the presenter's page value, and
 * passes the results to the view.
 */
package leaderboard2

import app.auth3.EsportTournamentRepository
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter

class LeaderboardRegionPresenter(private val view: RegionLeaderboardView) : BasePresenter() {

    private val api: EsportTournamentRepository =
        AppApplication.getAppComponent().getEsportTournamentRepository()

    fun loadRegionLeaderboard() {
        applyDisposable(
            api.getLeaderboardTopRegions(20, page)
                .subscribe({ result ->
                    if (result.code() == 200 && result.body() != null) {
                        // Only the code and the body are checked here, while the search also
                        // requires non-null data; any other response reports the HTTP message.
                        view.showRegions(result.body()!!.data)
                    } else {
                        view.onFailure(result.message())
                    }
                }, {
                    it.printStackTrace()
                    view.onNetworkFailure(it.message, false)
                })
        )
    }

    fun searchRegionLeaderboard(regionName: String) {
        applyDisposable(
            api.searchLeaderboardRegions(regionName, 20, page)
                .subscribe({ result ->
                    if (result.code() == 200 && result.body()?.data != null) {
                        // A failed search response shows the no-regions state instead of an error
                        // message; thrown errors still go to onNetworkFailure.
                        view.showSearchedRegions(result.body()!!.data)
                    } else {
                        view.showNoRegions()
                    }
                }, {
                    it.printStackTrace()
                    view.onNetworkFailure(it.message, false)
                })
        )
    }
}
