/*
 * Callbacks a screen implements to receive the user's profile badges or a load failure.
 */
package leaderboard2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.rank_leaderboard.ProfileBadgeResponse

interface ProfileBadgeView: BasePresenterViewApi<Any> {

    fun showProfileBadge(badge: ProfileBadgeResponse)
    fun showBadgeError()
}
