package app.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field directly, so that field must stay visible within this package.
 */
public final class PresenterMembersInjector implements MembersInjector<MiviVelFragment> {
    private final Provider<DiscoverPresenter> presenterProvider;

    public PresenterMembersInjector(Provider<DiscoverPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MiviVelFragment> create(Provider<DiscoverPresenter> presenterProvider) {
        return new PresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MiviVelFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MiviVelFragment miviVelFragment, DiscoverPresenter presenter) {
        miviVelFragment.presenter = presenter;
    }
}
