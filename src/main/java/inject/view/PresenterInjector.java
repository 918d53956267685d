package inject.view;

import dagger.MembersInjector;

/**
 * Sets the presenter on a JoinPaidTournamentFragment.
 */
public final class PresenterInjector implements MembersInjector<JoinPaidTournamentFragment> {

  /**
   * Writes the field directly, so presenter must stay visible from this package.
   */
  public static void injectPresenter(JoinPaidTournamentFragment instance,
      JoinPaidTournamentPresenter presenter) {
    instance.presenter = presenter;
  }
}
