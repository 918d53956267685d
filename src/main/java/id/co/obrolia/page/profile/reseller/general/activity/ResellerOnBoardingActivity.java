/*
 * Runs the reseller onboarding screen, which shows a pager of reseller stories and decides what
 * happens when either register button is tapped. The decision depends on whether stored
 * credentials are valid and on the role read from the access token. Signed-in users whose role is
 * not reseller get a registration status check through the presenter, and its answer comes back in
 * onCheckRegistrationStatusSuccess. The field isFirstStatusCheck makes the first answer only
 * relabel the buttons, while later answers show a progress toast or renew the token and open the
 * reseller area. Setup runs in onCreate, or later in onSuccessRefreshToken when notificationHelper
 * reports a valid session.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.preference.AppPreference;
import app.preference.Auth0Preference;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.SecureCredentialsManager;

import network.StoreAvailability;

import registration.ResellerRegistrationPresenter;
import registration.ResellerRegistrationView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;
import id.co.obrolia.data.remote.response.reseller.register.ResellerCheckStatusRegistrationResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.PhoneNumberHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.other.model.FirebaseNotificationModel;
import id.co.obrolia.presentation.page.login.LoginActivity;

import com.auth0.android.authentication.AuthenticationAPIClient;
import app.auth2.OAuthToken;
import app.common.toast.ToastHelper;
import adapter.ResellerStoriesPagerAdapter;
import com.auth0.android.callback.BaseCallback;
import com.auth0.android.result.Credentials;

import me.relex.circleindicator.CircleIndicator;

import org.apache.commons.lang3.StringUtils;

public class ResellerOnBoardingActivity extends BaseActivity implements ResellerRegistrationView {

    @BindView(R.id.pager_reseller_stories)
    ViewPager resellerStoriesPager;
    @BindView(R.id.indicator_reseller)
    CircleIndicator resellerIndicator;
    @BindView(R.id.button_become_reseller_1)
    Button registerButton1;
    @BindView(R.id.button_become_reseller_2)
    Button registerButton2;
    @BindView(R.id.constraintLayout3)
    View learnMoreView;
    @BindView(R.id.scrollView1)
    NestedScrollView scrollView;
    private ResellerRegistrationPresenter registerPresenter;
    /**
     * Created in onCreate; its hasValidSession result decides whether the screen is set up at once
     * or only after onSuccessRefreshToken.
     */
    private CredentialManager notificationHelper;
    // The first status response only updates the buttons
    private boolean isFirstStatusCheck;
    /**
     * Supplies the access token whose role drives routing and the refresh token used for renewal,
     * and stores the renewed tokens.
     */
    private Auth0Preference apiService = AppApplication.getAppComponent().getAuth0Preference();
    private AuthenticationAPIClient authService = AppApplication.getAppComponent().getAuth0DataSource().getAuthenticationClient();
    private SecureCredentialsManager sessionManager = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    private AppPreference preferenceManager = AppApplication.getAppComponent().getAppPreference();
    /**
     * Holds the latest status answer, which may be null. A non-null value makes a tap by a
     * non-reseller re-run redirectIfReseller instead of opening the registration form.
     */
    private ResellerCheckStatusRegistrationResponse registerStatus;

    public ResellerOnBoardingActivity() {
        // Set to true so that the check started during setup only relabels the buttons; the answer
        // to any later check acts on the status.
        this.isFirstStatusCheck = true;
    }

    /**
     * Logs a "notificationBar_open" event when the activity was opened with a notification extra.
     * The title and body are truncated, and the channel and type are added when they are known.
     * The hasNotif flag is cleared whether or not the extra is present.
     */
    private void handleNotificationIntent() {
        FirebaseNotificationModel notificationModel = (FirebaseNotificationModel) getIntent().getSerializableExtra("id.co.obrolia.extra_notification");
        if (notificationModel != null) {
            Bundle bundle = new Bundle();
            bundle.putString("notification_title", TextSpanHelper.truncateText(notificationModel.getTitle()));
            bundle.putString("notification_id", notificationModel.getId());
            bundle.putString("notification_label", TextSpanHelper.truncateText(notificationModel.getBody()));
            // GMS is checked before Huawei; if neither is available, the channel key is left out
            // of the bundle.
            if (StoreAvailability.INSTANCE.isGmsAvailable()) {
                bundle.putString("notification_channel", "FCM-API");
            } else if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
                bundle.putString("notification_channel", "HMS-API");
            }
            // The received time is stored as epoch milliseconds in string form.
            if (notificationModel.getReceivedTime() != null) {
                bundle.putString("notification_received_time", String.valueOf(notificationModel.getReceivedTime().getTime()));
            }
            if (StringUtils.isNotEmpty(notificationModel.getType())) {
                bundle.putString("notification_type", notificationModel.getType());
            }
            if (StringUtils.isNotEmpty(notificationModel.getId())) {
                // The topic repeats the id, but only when the id is non-empty, whereas the
                // notification_id key is always put.
                bundle.putString("notification_topic", notificationModel.getId());
            }
            addLogEvent(null, "notificationBar_open", bundle);
        }
        preferenceManager.setHasNotif(false);
    }

    private void initNotificationHelper() {
        if (notificationHelper == null) {
            notificationHelper = new CredentialManager(this);
        }
    }

    /**
     * The indicator follows the same pager that the stories adapter fills.
     */
    private void initStoriesPager() {
        ResellerStoriesPagerAdapter adapter = new ResellerStoriesPagerAdapter(getSupportFragmentManager());
        resellerStoriesPager.setAdapter(adapter);
        resellerIndicator.setViewPager(resellerStoriesPager);
    }

    private void initRegisterPresenter() {
        if (registerPresenter == null) {
            registerPresenter = new ResellerRegistrationPresenter(this);
        }
    }

    /**
     * Does nothing without valid credentials. A reseller role opens ResellerActivity with the
     * from-boarding flag and finishes this screen; any other role starts a status check whose
     * answer arrives in onCheckRegistrationStatusSuccess.
     */
    private void redirectIfReseller() {
        if (sessionManager.hasValidCredentials()) {
            // The role is parsed from the stored access token and compared to the literal
            // "reseller".
            if (PhoneNumberHelper.getRoleFromToken(apiService.getAccessToken()).equals("reseller")) {
                Intent intent = new Intent(this, ResellerActivity.class);
                intent.putExtra("id.co.obrolia.extra_from_boarding", true);
                startActivity(intent);
                finish();
                return;
            }
            initRegisterPresenter();
            registerPresenter.checkRegistrationStatus();
        }
    }

    /**
     * The pager and title are set before redirectIfReseller, because the redirect may finish the
     * activity or start a status check that relabels the buttons.
     */
    private void initView() {
        initHuaweiAnalytic();
        changeTitleAppBarText(R.string.reseller_label_reseller);
        showNavigationBackButton();
        initStoriesPager();
        redirectIfReseller();
    }

    /**
     * Both buttons land here. Without valid credentials the login screen opens with code 101.
     * Admin roles get a dialog, and resellers get either the maintenance message or
     * ResellerActivity, which is opened without the flag and without finishing this screen.
     */
    @OnClick({R.id.button_become_reseller_1, R.id.button_become_reseller_2})
    public void doClickRegisterButton() {
        if (sessionManager.hasValidCredentials()) {
            String role = PhoneNumberHelper.getRoleFromToken(apiService.getAccessToken());
            switch (role) {
                case "adminReseller":
                case "admin":
                    DialogBuilder.create(this, R.style.AlertDialog).setMessage(ContentHelper.getTranslation("reseller_message_role_is_not_member")).show();
                    return;
                case "reseller":
                    if (preferenceManager.isMaintenanceReseller()) {
                        DialogBuilder.create(this, R.style.AlertDialog).setMessage(preferenceManager.getMaintenanceMessage()).show();
                        return;
                    } else {
                        startActivity(new Intent(this, ResellerActivity.class));
                        return;
                    }
                default:
                    // A known status makes the tap check again. By then isFirstStatusCheck is
                    // false, so the answer shows the progress toast or renews the token, or the
                    // user is redirected if the token role is already reseller.
                    if (this.registerStatus != null) {
                        redirectIfReseller();
                        return;
                    } else if (preferenceManager.isMaintenanceReseller()) {
                        DialogBuilder.create(this, R.style.AlertDialog).setMessage(preferenceManager.getMaintenanceMessage()).show();
                        return;
                    } else {
                        // Code 110 is what onActivityResult maps to the registration-done screen.
                        startActivityForResult(new Intent(this, ResellerRegisterActivity.class), 110);
                        return;
                    }
            }
        }
        startActivityForResult(new Intent(this, LoginActivity.class), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results move the flow forward.
        if (resultCode == RESULT_OK) {
            if (requestCode == 110) {
                startActivity(new Intent(this, ResellerRegisterDoneActivity.class));
                finish();
            } else if (requestCode == 101 || requestCode == 100) {
                redirectIfReseller();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initNotificationHelper();
        // With a valid session the setup is deferred to onSuccessRefreshToken. The admin check
        // below runs either way.
        if (!notificationHelper.hasValidSession()) {
            initView();
            handleNotificationIntent();
        }
        if (sessionManager.hasValidCredentials()) {
            // The role is parsed from the token twice, once for each admin literal.
            if (PhoneNumberHelper.getRoleFromToken(apiService.getAccessToken()).equals("adminReseller") || PhoneNumberHelper.getRoleFromToken(apiService.getAccessToken()).equals("admin")) {
                // Admin roles cannot register, so both buttons are hidden.
                registerButton1.setVisibility(View.GONE);
                registerButton2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter exists only if a status check was ever started, so it can be null here.
        // Clearing it stops status callbacks from reaching a destroyed screen.
        if (registerPresenter != null) {
            registerPresenter.clearDisposables();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccessRefreshToken(SessionTokenResponse sessionTokenResponse) {
        super.onSuccessRefreshToken(sessionTokenResponse);
        // Performs the setup that onCreate skipped when a session was reported valid.
        initView();
        handleNotificationIntent();
    }

    @Override
    public void onCheckRegistrationStatusSuccess(ResellerCheckStatusRegistrationResponse resellerCheckStatusRegistrationResponse) {
        if (!isFirstStatusCheck) {
            if (!resellerCheckStatusRegistrationResponse.isAccepted()) {
                ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("reseller_message_register_on_progress"), 0);
            } else if (preferenceManager.getAuthType().equals("auth0")) {
                // Both renewal outcomes are handed to the UI thread with runOnUiThread before a
                // toast is shown or an activity is started.
                authService.renewAuth(apiService.getRefreshToken()).start(new BaseCallback<Credentials, AuthenticationException>() {
                    @Override
                    public void onFailure(AuthenticationException authenticationException) {
                        runOnUiThread(() -> showSessionExpired());
                    }

                    @Override
                    public void onSuccess(Credentials oAuthToken) {
                        runOnUiThread(() -> onAuthSuccess(oAuthToken));
                    }

                    private void showSessionExpired() {
                        ToastHelper.INSTANCE.showToast(ResellerOnBoardingActivity.this, ToastType.ERROR, ContentHelper.getTranslation("login_message_session_expired"), Toast.LENGTH_SHORT);
                    }

                    private void onAuthSuccess(Credentials oAuthToken) {
                        // The renewed Credentials are copied into an OAuthToken and saved, so
                        // later role reads see the new access token.
                        apiService.saveAuthToken(new OAuthToken(oAuthToken.getIdToken(), oAuthToken.getAccessToken(), oAuthToken.getType(), oAuthToken.getRefreshToken(), oAuthToken.getExpiresAt(), oAuthToken.getScope()));
                        startActivity(new Intent(ResellerOnBoardingActivity.this, ResellerActivity.class));
                        finish();
                    }
                });
            }
        }
        // Cleared after the branch above, so only the very first answer is treated as label-only.
        isFirstStatusCheck = false;
        registerStatus = resellerCheckStatusRegistrationResponse;
        // Any non-null answer switches both labels to "check status"; a null answer restores
        // "become a reseller".
        if (resellerCheckStatusRegistrationResponse != null) {
            registerButton1.setText(R.string.reseller_label_check_status);
            registerButton2.setText(R.string.reseller_label_check_status);
            return;
        }
        registerButton1.setText(R.string.reseller_label_become_a_reseller);
        registerButton2.setText(R.string.reseller_label_become_a_reseller);
    }

    private void scrollToLearnMore() {
        // Scrolls vertically to the top edge of the learn-more section.
        scrollView.smoothScrollTo(0, learnMoreView.getTop());
    }

    @OnClick
    public void doClickLearnMore() {
        // The scroll is posted to this thread's looper, so it runs after the click callback
        // returns rather than inside it.
        new Handler().post(() -> scrollToLearnMore());
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_reseller_on_boarding;
    }
}
