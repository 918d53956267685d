/*
 * Supplies the subscriptions list to an attached SubscriptionView. setView stores the view
 * reference. loadSubscriptions builds a fixed two-item list of MySubscriptionData and pushes it to
 * that view. If no view is attached, the list is dropped, so setView must be called first.
 */
package app.subscription.di

import id.co.obrolia.domain.model.entity.subscription.MySubscriptionData
import javax.inject.Inject

class SubscriptionPresenterImpl @Inject constructor() : SubscriptionPresenter {
    /**
     * Null until setView runs, and null again after setView(null).
     */
    private var view: SubscriptionView? = null

    override fun setView(view: SubscriptionView?) {
        this.view = view
    }

    fun loadSubscriptions() {
        // Dummy data for "My Subscriptions" list
        val subs = arrayListOf(
            MySubscriptionData(
                title = "Example Wallet - Subscribe 3 months",
                date = "19/03/2022",
                `package` = "50.000 / month"
            ),
            MySubscriptionData(
                title = "Cloud Gaming",
                date = "27/08/2021",
                `package` = "60 days"
            )
        )
        // Safe call makes this a no-op while detached; nothing is cached for later delivery.
        view?.showSubscriptions(subs)
    }
}
