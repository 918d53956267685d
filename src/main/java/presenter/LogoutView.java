package presenter;

import id.co.obrolia.base.BasePresenterViewApi;

/**
 * What ActivityPresenter reports to the logout screen.
 */
public interface LogoutView extends BasePresenterViewApi<Object> {

    void onPresenterAttached();

    /** The web session is cleared; the screen may now log the user out. */
    void onLogoutRequested();

    /** The logout is done; the screen clears the stored sessions. */
    void onLogoutConfirmed();
}
