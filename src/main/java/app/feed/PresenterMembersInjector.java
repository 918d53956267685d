/*
 * Sets the presenter field of a GameFeedFragment from a Provider, either through an injector built
 * by create or directly through the static injectPresenter.
 */
package app.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<GameFeedFragment> {
    private final Provider<DiscoverPresenter> presenterProvider;

    public PresenterMembersInjector(Provider<DiscoverPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GameFeedFragment> create(Provider<DiscoverPresenter> presenterProvider) {
        return new PresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GameFeedFragment instance) {
        // Each call asks the provider for a presenter, so whether fragments share one instance
        // depends on how the provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(GameFeedFragment gameFeedFragment, DiscoverPresenter presenter) {
        gameFeedFragment.presenter = presenter;
    }
}
