/*
 * Sets the presenter field of a JoinPaidTournamentFragment. The provider is kept from construction
 * or create, and each injectMembers call takes one presenter from it and passes it to
 * injectPresenter. The static injectPresenter also works without an injector instance.
 */
package inject.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterInjector implements MembersInjector<JoinPaidTournamentFragment> {
    private final Provider<JoinPaidTournamentPresenter> presenterProvider;

    public PresenterInjector(Provider<JoinPaidTournamentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<JoinPaidTournamentFragment> create(Provider<JoinPaidTournamentPresenter> presenterProvider) {
        return new PresenterInjector(presenterProvider);
    }

    @Override
    public void injectMembers(JoinPaidTournamentFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(JoinPaidTournamentFragment instance,
      JoinPaidTournamentPresenter presenter) {
    // Stores the value as given, including null, and overwrites any presenter set before.
    instance.presenter = presenter;
  }
}
