package app.events;

import id.co.obrolia.presentation.page.login.LoginActivity;

import ql.a_2;

public final class LoginActivityMembersInjector implements a_2<LoginActivity> {
    /**
     * Writes the field directly, so presenter must be reachable from this package.
     */
    public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
