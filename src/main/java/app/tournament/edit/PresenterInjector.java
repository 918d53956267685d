package app.tournament.edit;

import dagger.MembersInjector;

public final class PresenterInjector implements MembersInjector<TournamentCreateFragment> {
    /**
     * Assigns the field directly, so the fragment instance must be non-null.
     */
    public static void injectPresenter(TournamentCreateFragment instance, TournamentEditPresenter presenter) {
        instance.presenter = presenter;
    }
}
