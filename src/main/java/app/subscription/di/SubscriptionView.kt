/*
 * Callback that a view implements to receive the subscriptions list.
 */
package app.subscription.di

import id.co.obrolia.domain.model.entity.subscription.MySubscriptionData

interface SubscriptionView {
    fun showSubscriptions(subscriptions: List<MySubscriptionData>)
}
