/*
 * Activity that drives logout through an injected presenter and acts as its LogoutView. onCreate
 * injects dependencies and enables Huawei analytics where available. It then attaches itself to
 * the presenter and hands over the SSO cookie for clearing web sessions. onLogoutRequested asks
 * the presenter to log out with the Firebase registration token and clears the discover cache.
 * onLogoutConfirmed finishes the logout, wipes the stored credentials and sessions, and restarts
 * MainV3Activity as a new task. The remaining view callbacks are empty.
 */
package id.co.obrolia.page.profile.general.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import presenter.ActivityPresenter;
import presenter.LogoutView;

import app.preference.AppPreference;
import app.preference.Auth0Preference;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.huawei.hms.analytics.HiAnalyticsTools;
import com.peldavik.chat.PeldavikApplication;

import network.DiscoverCache;
import network.StoreAvailability;

import id.co.obrolia.AppApplication;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.page.MainV3Activity;

import java.util.HashSet;

import javax.inject.Inject;

import app.auth3.Auth0DataSource;
import app.auth3.ExternalServices;
import app.auth3.FirebaseManager;

public class LogOutActivity extends AppCompatActivity implements LogoutView {

    private CredentialManager activityHelper;
    /**
     * These initializers run when the activity is constructed, before onCreate, so the application
     * component must already exist.
     */
    private Auth0DataSource preferences = AppApplication.getAppComponent().getAuth0DataSource();
    private Auth0Preference userSession = AppApplication.getAppComponent().getAuth0Preference();

    private AppPreference accountManager = AppApplication.getAppComponent().getAppPreference();

    /**
     * Taken from preferences at construction, so clearAllSessions clears this same manager's
     * credentials.
     */
    private SecureCredentialsManager credentialsManager = preferences.getCredentialsManager();

    private FirebaseManager screenTracker = AppApplication.getAppComponent().getFirebaseManager();
    private ExternalServices huaweiAnalytics = AppApplication.getAppComponent().getExternalServices();

    /**
     * Filled by inject in onCreate and null until then.
     */
    @Inject
    public ActivityPresenter logoutPresenter;


    /**
     * Clears all the stored sessions and credentials
     */
    private void clearAllSessions() {
        // Clears the Auth0 credentials, the Auth0 session, the app preferences and the helper
        // session, then terminates PeldavikApplication. activityHelper is created in onCreate, so
        // this must not run earlier.
        credentialsManager.clearCredentials();
        userSession.clearSession();
        accountManager.clearSessionData();
        activityHelper.clearSession();
        PeldavikApplication.Companion.terminate();
    }

    /**
     * Hands the iPlanetDirectoryPro cookie value to the presenter.
     */
    private void clearWebCookies() {
        HashSet<String> urlParams = new HashSet<>();
        // The cookie entry has the form name=token. The token is read while the session still
        // holds it, before clearAllSessions wipes it.
        urlParams.add("iPlanetDirectoryPro=" + userSession.getSsoToken());
        logoutPresenter.clearWebSession(urlParams);
    }

    /**
     * Open main page with new active task
     */
    private void openMainScreen() {
        Intent intent = new Intent(this, MainV3Activity.class );
        // NEW_TASK with CLEAR_TASK discards the existing back stack, so back navigation cannot
        // return to screens opened before logout. The extra is set to true.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("id.co.obrolia.extra_remove_chat_data", true);
        startActivity(intent);
        finish();
    }

    private void initHuaweiAnalytic() {
        // Analytics is enabled only where Huawei services are available.
        if (StoreAvailability.INSTANCE.isHuaweiAvailable()){
            HiAnalyticsTools.enableLog();
            huaweiAnalytics.getAnalytics().setAnalyticsEnabled(true);
        }
    }

    @Override
    public void onLogoutConfirmed() {
        // The presenter is told first, then local data is cleared, then the main screen opens.
        logoutPresenter.finishLogout();
        clearAllSessions();
        openMainScreen();
    }

    @Override
    public void onLogoutRequested() {
        // The registration token is read from accountManager here, before onLogoutConfirmed clears
        // that data.
        logoutPresenter.logout(accountManager.getFirebaseRegistrationToken());
        DiscoverCache.clearAll(getBaseContext());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // inject runs before super.onCreate so logoutPresenter is set before anything else uses
        // it.
        AppApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        activityHelper = new CredentialManager(this);
        initHuaweiAnalytic();
        // Attaching needs the injected presenter. clearWebCookies then uses that same presenter.
        attachPresenter();
        clearWebCookies();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StoreAvailability availability = StoreAvailability.INSTANCE;
        // GMS tracking takes priority. Huawei page tracking runs only when GMS is unavailable.
        if (availability.isGmsAvailable()) {
            screenTracker.trackScreen(this, "Log Out");
        } else if (availability.isHuaweiAvailable()) {
            huaweiAnalytics.getAnalytics().pageStart("Log Out", getLocalClassName());
        }
    }

    @Override
    public void onPresenterAttached() {
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onLoading(boolean isLoading) {
    }

    @Override
    public void onLoadingDialog(boolean isLoading) {
    }

    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
    }

    @Override
    public void onSuccess(@Nullable Object result) {
    }

    private void attachPresenter() {
        logoutPresenter.attachView(this);
    }
}
