/*
 * The screen contract the badge presenter drives: loading, error, hiding and listing.
 */
package app.profile.badges

import id.co.obrolia.model.profile_badge.UserBadgeData

interface BadgeView {

    fun hideBadges()

    fun showError()

    fun onLoading(isLoading: Boolean)

    fun showBadges(badges: List<UserBadgeData>?)

}
