package logout.injection;

import id.co.obrolia.page.profile.general.activity.LogOutActivity;

import dagger.MembersInjector;

import presenter.ActivityPresenter;

public final class LogOutActivityInjector implements MembersInjector<LogOutActivity> {

  /**
   * Writes the presenter straight into the activity field, so that field must stay public.
   */
  public static void injectLogoutPresenter(LogOutActivity instance, ActivityPresenter logoutPresenter) {
    instance.logoutPresenter = logoutPresenter;
  }
}
