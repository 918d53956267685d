/*
 * Carries the tapped badge from the adapter's click handler to EventBus subscribers.
 */
package profile.badge

import id.co.obrolia.model.profile_badge.UserBadgeData

class BadgeClickEvent(val badge: UserBadgeData)
