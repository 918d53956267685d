package app.subscription.di;

import id.co.obrolia.presentation.page.subscription.MySubscriptionActivity;

import dagger.MembersInjector;

public final class MySubscriptionActivity_MembersInjector implements MembersInjector<MySubscriptionActivity> {

    public static void injectPresenter(MySubscriptionActivity instance, SubscriptionPresenterImpl presenter) {
        // The field is assigned directly, so it must be public for this cross-package access to
        // compile.
        instance.presenter = presenter;
    }
}
