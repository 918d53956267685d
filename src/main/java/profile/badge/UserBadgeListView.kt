/*
 * Lets the badge presenter drive a screen through loading, two error kinds, empty and list states.
 */
package profile.badge

import id.co.obrolia.model.profile_badge.UserBadgeData

interface UserBadgeListView {

	fun showLoading(isLoading: Boolean)
	fun showFailure(message: String)
	fun showClientError(message: String)
	fun showEmpty()
	fun showBadges(list: List<UserBadgeData>)

}
