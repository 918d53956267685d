package app.tournament.create2;

import dagger.MembersInjector;

public final class PresenterInjector implements MembersInjector<TournamentCreateFragment> {
  /**
   * Writes the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(TournamentCreateFragment instance, TournamentPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
