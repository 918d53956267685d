/*
 * Supplies a LoginActivity with its presenter. injectMembers asks the stored provider for a
 * presenter on each call and hands it to injectPresenter, which only assigns the activity's field,
 * so code that already holds a presenter can call injectPresenter directly.
 */
package app.events;

import id.co.obrolia.presentation.page.login.LoginActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A fresh get() runs on every injection, so whether two activities share one presenter
        // depends only on the provider passed in.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
