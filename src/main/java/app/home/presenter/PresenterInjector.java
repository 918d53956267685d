/*
 * Sets the presenter field of a HomeFragment. create or the constructor stores a provider,
 * injectMembers asks it for a presenter, and injectPresenter writes that value into the fragment's
 * field, replacing any earlier value.
 */
package app.home.presenter;

import app.home.presenter2.HomePresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenterImpl> presenterProvider;

    public PresenterInjector(Provider<HomePresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenterImpl> presenterProvider) {
        return new PresenterInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // Calls get once for each injection, so whether fragments share a presenter depends on the
        // provider.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(HomeFragment instance, HomePresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
