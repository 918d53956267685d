package app.feed;

import app.inject.InstanceInjector;

/**
 * Sets the presenter field directly, so that field must stay visible within this package.
 */
public final class PresenterMembersInjector implements InstanceInjector<MiviVelFragment> {

    public static void injectPresenter(MiviVelFragment miviVelFragment, DiscoverPresenter presenter) {
        miviVelFragment.presenter = presenter;
    }
}
