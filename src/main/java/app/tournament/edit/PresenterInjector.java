/*
 * Sets a TournamentCreateFragment's presenter field from a Dagger provider: create builds the
 * injector, and injectMembers asks the provider for a presenter and hands it to the static
 * injectPresenter, which does the plain field assignment.
 */
package app.tournament.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterInjector implements MembersInjector<TournamentCreateFragment> {
    private final Provider<TournamentEditPresenter> presenterProvider;

    public PresenterInjector(Provider<TournamentEditPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TournamentCreateFragment> create(Provider<TournamentEditPresenter> presenterProvider) {
        return new PresenterInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TournamentCreateFragment instance) {
        // Each injection calls the provider again, so whether fragments share a presenter depends
        // on how it is bound.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TournamentCreateFragment instance, TournamentEditPresenter presenter) {
        instance.presenter = presenter;
    }
}
