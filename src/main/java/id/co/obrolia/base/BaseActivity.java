/*
 * Supplies the shared base for the app's screens: it inflates and binds the layout a subclass
 * names, sets up a custom toolbar title, watches connectivity, and keeps the login session fresh
 * through a credential presenter and local token storage. onCreate binds views, then registers the
 * network receivers, then starts a token refresh if the user is logged in. onResume sends the user
 * back to the launch screen once the stored session has expired. The class also gives subclasses
 * helpers for analytics (Firebase or Huawei, plus Adjust), fragment transactions, the loading
 * dialog and overlay, and the action bar.
 */
package id.co.obrolia.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.preference.Auth0Preference;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.huawei.hms.analytics.HiAnalyticsTools;

import credential.CredentialPresenter;
import credential.RefreshTokenView;

import network.StoreAvailability;

import app.animation2.LoadingDialogHelper;

import app.auth3.ExternalServices;
import app.auth3.FirebaseManager;

import authtoken.AuthLocalService;
import authtoken.AuthPreference;

import app.common.toast.ErrorLogger;
import app.common.toast.ToastHelper;

import login.LoginEvent;
import session.RefreshTokenEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.AnimationDirection;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.auth0_v2.SessionToken;
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.helper.receiver.NetworkChangeReceiver;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.LocaleHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.NetworkHelper;
import id.co.obrolia.helper.view.SnackbarHelper;
import id.co.obrolia.page.profile.general.activity.LogOutActivity;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseActivity extends AppCompatActivity implements BasePresenterViewApi, BasePresenterViewDatabase, SwipeRefreshLayout.OnRefreshListener, RefreshTokenView {
    @Nullable
    @BindView(R.id.mainLayout)
    View mainLayout;

    @Nullable
    @BindView(R.id.imageLoading)
    ImageView loadingImage;

    @Nullable
    @BindView(R.id.imageAppBarLogo)
    ImageView imageAppBarLogo;

    @Nullable
    @BindView(R.id.layoutLoadingBar)
    ConstraintLayout layoutLoadingBar;

    @Nullable
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Nullable
    @BindView(R.id.textTitle)
    TextView titleAppBarText;

    /**
     * hasConnection holds the last known connectivity state; onConnectionChanged compares it with
     * each new report so that snackbars appear only on changes.
     */
    private NetworkChangeReceiver networkChangeReceiver;
    protected boolean hasConnection;

    /**
     * Created lazily by showLoadingDialog, so it stays null until the first show, and
     * isLoadingShowing reports false until then.
     */
    private LoadingDialogHelper loadingDialog;

    private AuthLocalService authenticationLocalService;

    /**
     * Both are created lazily by the refresh methods and isRefreshTokenExpired, so
     * onSuccessRefreshToken relies on an earlier refresh call having set credentialManagerV2.
     */
    private CredentialPresenter credentialPresenter;
    private CredentialManager credentialManagerV2;
    /**
     * These three are read from the application component as field initialisers, so they exist
     * before onCreate runs.
     */
    protected FirebaseManager firebase = AppApplication.getAppComponent().getFirebaseManager();
    protected ExternalServices hmsDataSource = AppApplication.getAppComponent().getExternalServices();
    private Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
    private BroadcastReceiver networkStatusReceiver;

    private boolean eventBusEnabled = false;
    /**
     * -1 means no theme override; onCreate applies any value above -1 before inflating the layout.
     */
    private int activityTheme = -1;

    private void initLoadingDialog() {
        if (loadingDialog == null) loadingDialog = new LoadingDialogHelper(this);
    }

    /**
     * Treats "no stored session" as not expired, so a logged-in user with no saved session is
     * never restarted by restartAppIfTokenExpired.
     */
    private boolean isRefreshTokenExpired() {
        if (credentialManagerV2 == null) credentialManagerV2 = new CredentialManager(this);
        if (credentialManagerV2.getSession() != null) return credentialManagerV2.isExpired();
        return false;
    }

    /**
     * The event is logged when either a name or a bundle is present, so a bundle with an empty
     * name still reaches logEvent.
     */
    private void logEventFirebase(final String screenClass, final String eventName, final Bundle bundle) {
        if (StringUtils.isNotEmpty(screenClass)) {
            firebase.getAnalytics().setCurrentScreen(BaseActivity.this, screenClass, null);
        }
        if (StringUtils.isNotEmpty(eventName) || bundle != null) {
            firebase.getAnalytics().logEvent(eventName, bundle);
        }
    }

    /**
     * The screen is wrapped in pageStart and pageEnd around the event, so Huawei records a
     * zero-length page visit for that screen each time this runs.
     */
    private void logEventHuawei(final String screenClass, final String eventName, final Bundle bundle) {
        if (StringUtils.isNotEmpty(screenClass)) {
            hmsDataSource.getAnalytics().pageStart(screenClass, getLocalClassName());
        }
        if (StringUtils.isNotEmpty(eventName) || bundle != null) {
            hmsDataSource.getAnalytics().onEvent(eventName, bundle);
        }
        if (StringUtils.isNotEmpty(screenClass)) {
            hmsDataSource.getAnalytics().pageEnd(screenClass);
        }
    }

    /**
     * Takes a connectivity snapshot first, then registers two receivers: a NetworkChangeReceiver
     * for the system connectivity action and an inner receiver for the app's own
     * "connection_status_action" broadcast. Any registration exception is swallowed, so a failure
     * leaves the fields possibly null, which onDestroy tolerates.
     */
    private void registerNetworkListener() {
        hasConnection = NetworkHelper.isNetworkConnected();
        try {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            networkChangeReceiver = new NetworkChangeReceiver();
            registerReceiver(networkChangeReceiver, intentFilter);

            networkStatusReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The extra defaults to false, so a status broadcast with no
                    // "connection_status" extra is taken as disconnected.
                    if (intent == null || intent.getAction() == null) return;
                    if (intent.getAction().equals("connection_status_action")) {
                        boolean isConnection = intent.getBooleanExtra("connection_status", false);
                        onConnectionChanged(isConnection);
                    }
                }
            };
            IntentFilter intentFilter1 = new IntentFilter("connection_status_action");
            registerReceiver(networkStatusReceiver, intentFilter1);
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs on every resume: when the user is logged in and the saved session is expired, it
     * relaunches the package's launch activity with CLEAR_TOP and CLEAR_TASK so the whole back
     * stack is discarded.
     */
    private void restartAppIfTokenExpired() {
        if (auth0Preference.isLoggedIn() && isRefreshTokenExpired()) {
            Intent intent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Copies each bundle entry as an Adjust callback parameter through getString, so only String
     * values keep their content; a key holding another type yields null.
     */
    protected void addAdjustTrackEvent(String eventToken, Bundle bundle) {
        AdjustEvent event = new AdjustEvent(eventToken);
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                event.addCallbackParameter(key, bundle.getString(key));
            }
        }
        Adjust.trackEvent(event);
    }

    protected void addAdjustTrackRevenue(String eventToken, double revenue, Bundle bundle) {
        AdjustEvent event = new AdjustEvent(eventToken);
        // Revenue is always booked in Indonesian rupiah ("IDR"), whatever currency the caller
        // meant.
        event.setRevenue(revenue, "IDR");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                event.addCallbackParameter(key, bundle.getString(key));
            }
        }
        Adjust.trackEvent(event);
    }

    /**
     * Posts to the UI thread and chooses one analytics backend: Firebase when Google services are
     * present, otherwise Huawei when HMS is present, otherwise nothing is logged.
     */
    protected void addLogEvent(final String screenClass, final String eventName, final Bundle bundle) {
        runOnUiThread(() -> {
            if (StoreAvailability.INSTANCE.isGmsAvailable()) {
                logEventFirebase(screenClass, eventName, bundle);
            } else if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
                logEventHuawei(screenClass, eventName, bundle);
            }
        });
    }

    /**
     * Unlike addLogEvent, this always sets the Firebase screen, even for an empty screenClass, and
     * sends an event to both Firebase and Huawei analytics with no availability check.
     */
    protected void addLogFirebase(final String screenClass, final String eventName, final Bundle bundle) {
        runOnUiThread(() -> {
            firebase.getAnalytics().setCurrentScreen(BaseActivity.this, screenClass, null);
            if (StringUtils.isNotEmpty(eventName) || bundle != null) {
                firebase.getAnalytics().logEvent(eventName, bundle);

                hmsDataSource.getAnalytics().onEvent(eventName, bundle);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the saved language so resources and getTitle resolve in the
        // user's chosen locale from the first inflation.
        super.attachBaseContext(new LocaleHelper(newBase).createSavedLanguageContext());
    }

    public int getActivityTheme() {
        return activityTheme;
    }

    /**
     * onLoading and onLoadingDialog behave the same, both mapping to the shared loading dialog.
     */
    @Override
    public void onLoading(boolean show) {
        if (show) showLoadingDialog();
        else dismissLoadingDialog();
    }

    @Override
    public void onLoadingDialog(boolean show) {
        if (show) showLoadingDialog();
        else dismissLoadingDialog();
    }

    public void onSuccessLogout() {

    }

    public void onFailedLogout(String errorMessage) {

    }

    /**
     * Builds a new session from the response and writes it to both token stores. When the response
     * omits a refresh token, the one from the current session is carried over, so the refresh
     * token survives refreshes that only return an access token. A null response or empty access
     * token leaves both stores untouched.
     */
    @Override
    public void onSuccessRefreshToken(SessionTokenResponse sessionToken) {
        if (sessionToken != null && StringUtils.isNotEmpty(sessionToken.getAccessToken())) {
            SessionToken newSession;
            if (sessionToken.getRefreshToken() != null)
                newSession = new SessionToken(sessionToken.getAccessToken(), sessionToken.getRefreshToken(), sessionToken.getIdToken(), sessionToken.getTokenType(), sessionToken.getScope());
            else
                newSession = new SessionToken(sessionToken.getAccessToken(), credentialManagerV2.getSession().getRefreshToken(), sessionToken.getIdToken(), sessionToken.getTokenType(), sessionToken.getScope());

            // The local token store also keeps expiresIn, which the SessionToken built above does
            // not.
            authenticationLocalService.saveToken(new AuthenticationTokenSavingRequest(sessionToken.getAccessToken(), sessionToken.getRefreshToken() != null ? sessionToken.getRefreshToken() : credentialManagerV2.getSession().getRefreshToken(), sessionToken.getIdToken(), sessionToken.getExpiresIn()));
            credentialManagerV2.saveSession(newSession);
        }

    }

    @Override
    public void onFailedRefreshToken(String message) {

    }

    /**
     * An empty or null message falls back to the translated "try_again_later" text, so an error
     * toast always has text.
     */
    @Override
    public void onFailure(String errorMessage) {
        if (StringUtils.isNotEmpty(errorMessage)) {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, errorMessage, Toast.LENGTH_SHORT);
        } else {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onNetworkFailure(String errorMessage, boolean isKYC1) {
    }

    @Override
    public void onSuccess(@Nullable Object o) {

    }

    /**
     * Uses commitAllowingStateLoss, so it can run after state is saved, but the change may be lost
     * if the activity is recreated.
     */
    public void initFragment(Fragment fragment, int viewResourceId) {
        getSupportFragmentManager().beginTransaction().replace(viewResourceId, fragment).commitAllowingStateLoss();
    }

    /**
     * Hides rather than removes the current fragment and adds the new one on the back stack, so
     * popping restores the hidden fragment with its views still intact.
     */
    public void addFragmentBackStacks(Fragment fragment, int viewResourceId) {
        Fragment visibleFragment = getSupportFragmentManager().findFragmentById(viewResourceId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (visibleFragment != null) {
            transaction.hide(visibleFragment);
        }
        transaction.setCustomAnimations(
                R.anim.anim_fragment_right_in,
                R.anim.anim_fragment_left_out)
                .add(viewResourceId, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before setContentView so token saving works even for activities that return no
        // layout.
        authenticationLocalService = new AuthPreference(this);

        // A subclass returning 0 or less gets no layout, no view binding and no network listener,
        // but the token refresh below still runs.
        if (getContentViewResource() > 0) {
            // setTheme has to come before setContentView, otherwise the views are already inflated
            // with the old theme.
            if (activityTheme > -1) setTheme(activityTheme);
            setContentView(getContentViewResource());
            ButterKnife.bind(this);
            // The custom TextView replaces the default action bar title, which is why the built-in
            // title is turned off; without both views the toolbar is not installed as the action
            // bar.
            if (toolbar != null && titleAppBarText != null) {
                setSupportActionBar(toolbar);
                titleAppBarText.setText(getTitle());
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                }
            }
            registerNetworkListener();
        }

        // Refreshes only if the stored session is expired; see performRefreshToken.
        if (auth0Preference.isLoggedIn())
            performRefreshToken();
    }

    @Override
    protected void onDestroy() {
        try {
            if (networkChangeReceiver != null)
                unregisterReceiver(networkChangeReceiver);
            if (networkStatusReceiver != null)
                unregisterReceiver(networkStatusReceiver);
        } catch (Exception exception) {
            ErrorLogger.INSTANCE.log(exception);
        }
        // Stops the spinner directly so no delayed reset from hideSwipeRefreshLayout is needed at
        // teardown.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        super.onDestroy();
    }

    @Subscribe
    public void refreshToken(RefreshTokenEvent refreshTokenEvent) {
        // Subclasses that receive this event are expected to override this handler
        throw null;
    }

    /**
     * Empty default; subclasses with eventBusEnabled override it to react to a login request.
     */
    @Subscribe
    public void requestLoginEvent(LoginEvent loginEvent) {
    }

    /**
     * A pull-to-refresh here only ends the spinner after a delay; subclasses override it to reload
     * data.
     */
    @Override
    public void onRefresh() {
        hideSwipeRefreshLayout();
    }

    /**
     * Unlike performRefreshToken, this skips the expiry check and requests a refresh whenever a
     * stored refresh token exists.
     */
    public void forceRefreshToken() {
        if (credentialPresenter == null)
            credentialPresenter = new CredentialPresenter(this);
        if (credentialManagerV2 == null)
            credentialManagerV2 = new CredentialManager(this);

        if (credentialManagerV2.getSession() != null) {
            if (credentialManagerV2.getSession().getRefreshToken() != null)
                credentialPresenter.refreshToken(credentialManagerV2.getSession().getRefreshToken());
        }
    }

    protected void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    protected void hideNavigationBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * The spinner stops 1400 ms later via a Handler on the current thread's looper, which keeps it
     * visible long enough to be seen even when the refresh is instant.
     */
    protected void hideSwipeRefreshLayout() {
        if (swipeRefreshLayout != null)
            new Handler().postDelayed(() -> swipeRefreshLayout.setRefreshing(false), 1400);
    }

    protected void hideSwipeRefreshLayoutOnSuccess() {
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
    }

    protected void hideTitleActionBar() {
        if (getSupportActionBar() != null && titleAppBarText != null) {
            titleAppBarText.setVisibility(View.GONE);
        }
    }

    /**
     * Turns on HiAnalytics debug logging and collection only on devices that have Huawei services.
     */
    protected void initHuaweiAnalytic() {
        if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            HiAnalyticsTools.enableLog();
            hmsDataSource.getAnalytics().setAnalyticsEnabled(true);
        }
    }

    /**
     * Registers this activity as the listener, so pulls reach onRefresh, which subclasses
     * override.
     */
    protected void initSwipeRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red_A700);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Shows a snackbar only when the state changes, or on every report while still offline.
     * Example: hasConnection true with isConnected false shows "disconnected" and sets it false; a
     * later true shows "connected"; a repeated false while offline shows "disconnected" again.
     * Nothing happens when mainLayout is absent, and hasConnection is then left as is.
     */
    protected void onConnectionChanged(boolean isConnected) {
        if (mainLayout != null) {
            if (hasConnection && !isConnected) {
                SnackbarHelper.showDisconnectedSnackbar(this, mainLayout);
                hasConnection = false;
            } else if (!hasConnection && isConnected) {
                hasConnection = true;
                SnackbarHelper.showConnectedSnackbar(this, mainLayout);
            } else if (!hasConnection) {
                SnackbarHelper.showDisconnectedSnackbar(this, mainLayout);
            }
        }
    }

    /**
     * Layout resource for onCreate to inflate; 0 or less means the subclass builds its own UI.
     */
    public abstract int getContentViewResource();

    /**
     * Maps the toolbar's up button to back navigation; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when the credential presenter reports an expired refresh token; opens the logout
     * screen.
     */
    @Override
    public void onRefreshTokenExpired() {
        startActivity(new Intent(this, LogOutActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        restartAppIfTokenExpired();
    }

    /**
     * Registration is guarded by isRegistered so repeated starts never register twice; onStop
     * mirrors the guard.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (eventBusEnabled && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        if (eventBusEnabled && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs back navigation and then also the default up handling.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Requests a new token only when a session with a refresh token exists and the session is
     * expired; the result arrives at onSuccessRefreshToken or onRefreshTokenExpired.
     */
    public void performRefreshToken() {
        if (credentialPresenter == null)
            credentialPresenter = new CredentialPresenter(this);
        if (credentialManagerV2 == null)
            credentialManagerV2 = new CredentialManager(this);

        if (credentialManagerV2.getSession() != null) {
            if (credentialManagerV2.getSession().getRefreshToken() != null) {
                if (credentialManagerV2.isExpired()) {
                    credentialPresenter.refreshToken(credentialManagerV2.getSession().getRefreshToken());
                }
            }
        }
    }

    public void setTitleAppBarAlpha(float alpha) {
        if (getSupportActionBar() != null && titleAppBarText != null) {
            titleAppBarText.setAlpha(alpha);
        }
    }

    protected void showActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    /**
     * The dialog is created before the isFinishing check, but it is shown only on a live activity
     * and only if it is not already showing, so repeated calls never stack dialogs.
     */
    protected void showLoadingDialog() {
        initLoadingDialog();
        if (isFinishing()) return;
        if (loadingDialog != null && !loadingDialog.isLoading()) loadingDialog.showLoading();
    }

    /**
     * Skipped while finishing, so a dialog still up at that point is not hidden by this call.
     */
    protected void dismissLoadingDialog() {
        if (isFinishing()) return;
        if (loadingDialog != null) loadingDialog.hideLoading();
    }

    protected boolean isLoadingShowing() {
        if (loadingDialog != null) return loadingDialog.isLoading();
        return false;
    }

    protected void showNavigationBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void showTitleActionBar() {
        if (getSupportActionBar() != null && titleAppBarText != null) {
            titleAppBarText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every start from this activity, including the restart and logout intents above, uses the
     * same left-in/left-out transition.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.anim_activity_left_in, R.anim.anim_activity_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.anim_activity_left_in, R.anim.anim_activity_left_out);
    }

    /**
     * ENTER picks right-in/left-out, any other direction picks left-in/right-out; both fragments
     * must already be added, since this only hides and shows.
     */
    public void toggleFragmentView(Fragment oldFragment, Fragment newFragment, AnimationDirection direction) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                direction == AnimationDirection.ENTER ? R.anim.anim_fragment_right_in : R.anim.anim_fragment_left_in,
                direction == AnimationDirection.ENTER ? R.anim.anim_fragment_left_out : R.anim.anim_fragment_right_out)
                .hide(oldFragment)
                .show(newFragment)
                .commitAllowingStateLoss();
    }

    public void toggleImageToolbarLogo(boolean show) {
        if (imageAppBarLogo != null) {
            imageAppBarLogo.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The loading drawable is loaded only while the ImageView has no background, and it needs both
     * the layout and image views bound.
     */
    public void toggleLoadingView(boolean show) {
        if (layoutLoadingBar != null && loadingImage != null) {
            if (show) {
                if (loadingImage.getBackground() == null) {
                    ImageLoader.loadResourceBitmap(this, R.drawable.loading, loadingImage);
                }
                layoutLoadingBar.setVisibility(View.VISIBLE);
            } else {
                layoutLoadingBar.setVisibility(View.GONE);
            }
        }
    }

    protected void toggleTitleActionBar(boolean show) {
        if (getSupportActionBar() != null && titleAppBarText != null) {
            titleAppBarText.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected void toggleViewActionBar(boolean isShown) {
        if (getSupportActionBar() != null) {
            if (isShown) getSupportActionBar().show();
            else getSupportActionBar().hide();
        }
    }

    /**
     * Must be called before onStart, typically in the subclass's onCreate, for registration to
     * happen.
     */
    public void setEventBusEnabled(boolean eventBusEnabled) {
        this.eventBusEnabled = eventBusEnabled;
    }

    /**
     * Read in onCreate after super.onCreate, so a subclass must set it before calling
     * super.onCreate.
     */
    public void setActivityTheme(int resTheme) {
        activityTheme = resTheme;
    }

    /**
     * Uses commit rather than commitAllowingStateLoss, so it should not be called after state has
     * been saved.
     */
    public void changeFragment(Fragment fragment, int viewResourceId, AnimationDirection direction) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                direction == AnimationDirection.ENTER ? R.anim.anim_fragment_right_in : R.anim.anim_fragment_left_in,
                direction == AnimationDirection.ENTER ? R.anim.anim_fragment_left_out : R.anim.anim_fragment_right_out)
                .replace(viewResourceId, fragment)
                .commit();
    }

    public void changeFragment(Fragment fragment, int viewResourceId) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_fragment_right_in,
                        R.anim.anim_fragment_left_out)
                .replace(viewResourceId, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * The four animations cover enter, exit, pop-enter and pop-exit, so going back plays the
     * mirror of the forward transition.
     */
    public void changeFragmentBackStacks(Fragment fragment, int viewResourceId) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_fragment_right_in,
                        R.anim.anim_fragment_left_out,
                        R.anim.anim_fragment_left_in,
                        R.anim.anim_fragment_right_out)
                .replace(viewResourceId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Pops one entry per loop, synchronously; with 3 entries on the stack, i runs 3, 2, 1 and the
     * stack ends empty.
     */
    public void clearBackStacks() {
        for (int i = getSupportFragmentManager().getBackStackEntryCount(); i > 0; i--) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Needs both an action bar and the title view; otherwise the call does nothing.
     */
    public void changeTitleActionBar(String newTitle) {
        if (getSupportActionBar() != null && titleAppBarText != null) {
            titleAppBarText.setText(newTitle);
        }
    }

    public void changeTitleActionBar(@StringRes int res) {
        if (getSupportActionBar() != null && titleAppBarText != null) {
            titleAppBarText.setText(res);
        }
    }

    /**
     * Unlike changeTitleActionBar, this needs no action bar and also makes the title visible.
     */
    protected void changeTitleAppBarText(int res) {
        if (titleAppBarText != null) {
            titleAppBarText.setText(res);
            titleAppBarText.setVisibility(View.VISIBLE);
        }
    }

    protected void changeTitleAppBarText(CharSequence charSequence) {
        if (titleAppBarText != null) {
            titleAppBarText.setText(charSequence);
            titleAppBarText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only sets the icon; the button still has to be shown with showNavigationBackButton.
     */
    protected void changeNavigationBackButtonIcon(@DrawableRes int resId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(resId);
        }
    }

    /**
     * resId is a color resource, resolved through ContextCompat before it is applied.
     */
    public void changeToolbarBackgroundColor(int resId) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, resId));
        }
    }
}
