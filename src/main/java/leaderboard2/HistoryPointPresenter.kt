/*
 * Loads point history for the signed-in user, authorized by the stored access token.
 * loadUserHistoryPoint fetches the profile. loadMyBadgesHistoryPoint fetches history point details
 * for the given request, 25 entries at the presenter's page value. Both apply a two-level check:
 * first an HTTP 200 with a body, then a status code of 0 inside that body. A failed inner check
 * reports the body's status message, a failed outer check reports the HTTP message, and a thrown
 * error goes to onNetworkFailure.
 */
package leaderboard2

import app.auth3.EsportTournamentRepository
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.request.my_badges.MyBadgesHistoryPointRequest

class HistoryPointPresenter (private val view: HistoryPointView) : BasePresenter() {

    private val api: EsportTournamentRepository =
        AppApplication.getAppComponent().getEsportTournamentRepository()
    private val leaderboardApi = AppApplication.getAppComponent().getProfileApiClient()
    private val authPreference = AppApplication.getAppComponent().getAuth0Preference()

    fun loadUserHistoryPoint() {
        val token = authPreference.accessToken
        applyDisposable(
            leaderboardApi.fetchProfile(token)
                .subscribe({ result ->
                    if (result.code() == 200 && result.body() != null) {
                        if (result.body()!!.status.code == 0) {
                            view.showHistoryPoint(result.body()!!.data)
                        } else {
                            view.onFailure(result.body()!!.status.message)
                        }
                    } else {
                        view.onFailure(result.message())
                    }
                }, {
                    // Only this method prints the stack trace; both methods pass false as
                    // onNetworkFailure's second argument.
                    it.printStackTrace()
                    view.onNetworkFailure(it.message, false)
                })
        )
    }

    fun loadMyBadgesHistoryPoint(request: MyBadgesHistoryPointRequest) {
        val token = authPreference.accessToken
        applyDisposable(
            api.getUserHistoryPoint(token,request, 25, page)
                .subscribe({ result ->
                    if (result.code() == 200 && result.body() != null) {
                        if (result.body()!!.status.code == 0) {
                            view.showHistoryPointDetail(result.body()!!.data)
                        } else {
                            view.onFailure(result.body()!!.status.message)
                        }
                    } else {
                        view.onFailure(result.message())
                    }
                }, {
                    view.onNetworkFailure(it.message, false)
                })
        )
    }
}
