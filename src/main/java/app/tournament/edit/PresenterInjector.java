package app.tournament.edit;

import ql.a_2;

public final class PresenterInjector implements a_2<TournamentCreateFragment> {
    /**
     * Assigns the field directly, so the fragment instance must be non-null.
     */
    public static void injectPresenter(TournamentCreateFragment instance, TournamentEditPresenter presenter) {
        instance.presenter = presenter;
    }
}
