package presenter;

import android.webkit.CookieManager;

import java.util.Set;

import javax.inject.Inject;

import id.co.obrolia.base.BasePresenter;

/**
 * Drives the logout screen: clears the web sign-in session, then confirms the logout. No logout
 * endpoint is known to this app's services, so the logout completes on the device (the screen
 * clears the stored sessions when it is confirmed).
 */
public class ActivityPresenter extends BasePresenter {

    private LogoutView view;

    @Inject
    public ActivityPresenter() {
    }

    public void attachView(LogoutView view) {
        this.view = view;
        view.onPresenterAttached();
    }

    /**
     * Removes the WebView cookies, among them the given sign-in cookies, and then asks the view
     * to log out.
     */
    public void clearWebSession(Set<String> cookies) {
        CookieManager.getInstance().removeAllCookies(removed -> {
            if (view != null) view.onLogoutRequested();
        });
    }

    public void logout(String firebaseRegistrationToken) {
        if (view != null) view.onLogoutConfirmed();
    }

    public void finishLogout() {
        clearDisposables();
    }
}
