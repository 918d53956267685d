/*
 * Dagger members injector for LogOutActivity: create wraps a provider of ActivityPresenter, and
 * injectMembers takes one presenter from it and stores it in the activity's logoutPresenter field.
 */
package logout.injection;

import id.co.obrolia.page.profile.general.activity.LogOutActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import presenter.ActivityPresenter;

public final class LogOutActivityInjector implements MembersInjector<LogOutActivity> {
    private final Provider<ActivityPresenter> logoutPresenterProvider;

    public LogOutActivityInjector(Provider<ActivityPresenter> logoutPresenterProvider) {
        this.logoutPresenterProvider = logoutPresenterProvider;
    }

    public static MembersInjector<LogOutActivity> create(Provider<ActivityPresenter> logoutPresenterProvider) {
        return new LogOutActivityInjector(logoutPresenterProvider);
    }

    @Override
    public void injectMembers(LogOutActivity instance) {
        // get() is called on each injection, so whether activities share one presenter depends on
        // how the provider is scoped.
        injectLogoutPresenter(instance, logoutPresenterProvider.get());
    }

  /**
   * Sets the field directly from a given presenter, with no provider involved.
   */
  public static void injectLogoutPresenter(LogOutActivity instance, ActivityPresenter logoutPresenter) {
    instance.logoutPresenter = logoutPresenter;
  }
}
