/*
 * Presenter contract that binds a SubscriptionView through the AttachableView setView hook.
 */
package app.subscription.di

import app.mvp.attach.AttachableView

interface SubscriptionPresenter : AttachableView<SubscriptionView>
