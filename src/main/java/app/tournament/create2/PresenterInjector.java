/*
 * A Dagger MembersInjector that fills the presenter field of a TournamentCreateFragment.
 * injectMembers asks the Provider on every call, and the static injectPresenter lets callers
 * assign a presenter they already hold.
 */
package app.tournament.create2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterInjector implements MembersInjector<TournamentCreateFragment> {
    private final Provider<TournamentPresenterImpl> presenterProvider;

    public PresenterInjector(Provider<TournamentPresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TournamentCreateFragment> create(Provider<TournamentPresenterImpl> presenterProvider) {
        return new PresenterInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TournamentCreateFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(TournamentCreateFragment instance, TournamentPresenterImpl presenter) {
    // Assigns the field directly, so presenter must be visible from this package.
    instance.presenter = presenter;
  }
}
