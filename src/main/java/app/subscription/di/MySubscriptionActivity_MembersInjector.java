/*
 * Dagger members injector that sets MySubscriptionActivity's presenter field from a provider.
 * create builds the injector, and injectMembers pulls a presenter and passes it to the static
 * injectPresenter.
 */
package app.subscription.di;

import id.co.obrolia.presentation.page.subscription.MySubscriptionActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySubscriptionActivity_MembersInjector implements MembersInjector<MySubscriptionActivity> {
    private final Provider<SubscriptionPresenterImpl> presenterProvider;

    public MySubscriptionActivity_MembersInjector(Provider<SubscriptionPresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MySubscriptionActivity> create(Provider<SubscriptionPresenterImpl> presenterProvider) {
        return new MySubscriptionActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MySubscriptionActivity instance) {
        // get() is called again on each injection; whether it returns the same presenter depends
        // on the provider.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must not be private in MySubscriptionActivity.
     */
    public static void injectPresenter(MySubscriptionActivity instance, SubscriptionPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
