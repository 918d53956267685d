/*
 * Loads the signed-in user's profile badges with the stored access token and passes them to the
 * view. The loading indicator turns on at subscription and off when the request ends or is
 * disposed. A 200 response with non-null data is shown; any other response or an error calls
 * showBadgeError.
 */
package leaderboard2

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter

class BadgeProfilePresenter(private val view: ProfileBadgeView) : BasePresenter() {

    private val leaderboardApi = AppApplication.getAppComponent().getProfileApiClient()
    private val badgeApi = AppApplication.getAppComponent().getAppPreference()

    private val authPreference = AppApplication.getAppComponent().getAuth0Preference()

    fun loadProfileBadge() {
        val token = authPreference.accessToken
        applyDisposable(
            leaderboardApi.fetchOwnProfileBadges(token)
                .doOnSubscribe { view.onLoading(true) }
                .doFinally { view.onLoading(false) }
                .subscribe({
                    if(it.code() == 200 && it.body()?.data != null){
                        view.showProfileBadge(it.body()!!.data)
                    }else{
                        view.showBadgeError()
                    }
                }, {
                    view.showBadgeError()
                })
        )
    }
}
