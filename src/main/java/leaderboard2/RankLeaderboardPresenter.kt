/*
 * Loads three kinds of leaderboard data for a RankLeaderboardView: a page of ranks, one sticky
 * leaderboard and the user's own rank. Each load reads the access token from Auth0Preference and
 * calls EsportTournamentRepository. It sends the Retrofit Response to a private handler, which
 * calls a view method only for HTTP 200 with non-null data. A thrown error goes to
 * onNetworkFailure instead. Only loadMyRank toggles the view's loading indicator.
 */
package leaderboard2

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.MyRankLeaderboardResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.RankLeaderboardResponse
import app.preference.Auth0Preference
import app.auth3.EsportTournamentRepository
import retrofit2.Response

class RankLeaderboardPresenter(private val view: RankLeaderboardView): BasePresenter() {

    /**
     * Both dependencies come from the application component when the presenter is built rather
     * than through its constructor, so they stay fixed for its lifetime.
     */
    private val rankApi: EsportTournamentRepository = AppApplication.getAppComponent().getEsportTournamentRepository()
    private val auth0Preference: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()

    fun loadRankPage(gameId: String?, region: String?, keyword: String?){
        // The token is read again on each call. A null token makes the !! below throw
        // NullPointerException before any request is sent, and that exception does not reach the
        // error callback.
        val accessToken = auth0Preference.accessToken
        // Requests 20 entries for the current page value; gameId, region and keyword are passed
        // through as given, nulls included.
        applyDisposable(
            rankApi.getAllRankLeaderboard(20, page, gameId, region, keyword, accessToken!!)
                .subscribe({ response ->
                    onRankPageResponse(response)
                },{ error ->
                    onRankPageError(error)
                }
            )
        )
    }

    fun loadRankLeaderboard(leaderboardId: String?, gameId: String?, keyword: String?) {
        val accessToken = auth0Preference.accessToken
        applyDisposable(
            rankApi.getMyStickyLeaderboard(accessToken!!, leaderboardId, gameId, keyword)
                .subscribe(
                    { response -> onRankLeaderboardResponse(response) },
                    { error -> onRankLeaderboardError(error) }
                )
        )
    }

    fun loadMyRank() {
        val accessToken = auth0Preference.accessToken
        // doOnSubscribe turns loading on as the request starts, and doFinally turns it off after
        // success, error or disposal, so the indicator does not stay on.
        applyDisposable(
            rankApi.getMyRankLeaderboard(accessToken!!)
                .doOnSubscribe { onLoadStart() }
                .doFinally { onLoadEnd() }
                .subscribe(
                    { response -> onMyRankResponse(response) },
                    { error -> onMyRankError(error) }
                )
        )
    }

    private fun onLoadStart() {
        view.onLoading(true)
    }

    private fun onLoadEnd() {
        view.onLoading(false)
    }

    private fun onMyRankResponse(response: Response<BaseResponse<MyRankLeaderboardResponse>>) {
        // Example: HTTP 200 with data shows it, while HTTP 200 with null data, or any other code
        // such as 404, calls showMyRankError.
        if(response.code() == 200 && response.body()?.data != null){
            view.showMyRank(response.body()!!.data)
        }else{
            view.showMyRankError()
        }
    }

    private fun onMyRankError(error: Throwable) {
        view.onNetworkFailure(error.message, false)
    }

    private fun onRankLeaderboardResponse(response: Response<BaseResponse<RankLeaderboardResponse.RankLeaderboard>>){
        if(response.code() == 200 && response.body()?.data != null){
            view.showRankLeaderboard(response.body()!!.data)
        }else{
            view.showLeaderboardError()
        }
    }

    private fun onRankLeaderboardError(error: Throwable){
        view.onNetworkFailure(error.message, false)
    }

    private fun onRankPageResponse(response: Response<BaseResponse<RankLeaderboardResponse>>) {
        // A 200 with data still needs status.code 0. For status.code 5, the status message goes to
        // onFailure and showRankPage is not called.
        if(response.code() == 200 && response.body()?.data != null){
            // a status code of 0 means the request succeeded
            if(response.body()!!.status.code == 0){
                view.showRankPage(response.body()!!.data)
            }else{
                view.onFailure(response.body()!!.status.message)
            }
        }else{
            view.showMyRankError()
        }
    }

    /**
     * Makes the same view call as the other error handlers, then also prints the stack trace to
     * standard error.
     */
    private fun onRankPageError(error: Throwable) {
        view.onNetworkFailure(error.message, false)
        error.printStackTrace()
    }
}
