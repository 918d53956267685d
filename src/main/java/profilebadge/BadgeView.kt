/*
 * Declares the screen callbacks the badge presenter drives: the badge list, two kinds of error,
 * and loading state.
 */
package profilebadge

import id.co.obrolia.model.profile_badge.UserBadgeData

interface BadgeView {

    fun showBadges(results: List<UserBadgeData>)

    fun showFailure(errorMessage: String)

    fun showClientError(errorMessage: String)

    fun showLoading(isLoading: Boolean)

}
