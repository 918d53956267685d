/*
 * Shown after reseller registration, with one button to go home and one to check the registration
 * status. A status check goes through a lazily created presenter, and the result arrives in
 * onRegistrationStatusChecked. An accepted registration under the "auth0" auth type renews the
 * session with the stored refresh token. If renewal succeeds, the new token is saved and the
 * reseller screen opens. If it fails, the user is warned and logged out. A pending registration
 * only shows a toast, and the presenter's disposables are cleared when the activity is destroyed.
 */
package id.co.obrolia.page.profile.reseller.general.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import app.preference.Auth0Preference;
import app.preference.AppPreference;

import com.auth0.android.authentication.AuthenticationException;

import registration.ResellerRegisterDonePresenter;
import registration.ResellerRegisterDoneView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.reseller.register.ResellerCheckStatusRegistrationResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PhoneNumberHelper;

import app.auth2.OAuthToken;

import com.auth0.android.callback.BaseCallback;
import com.auth0.android.result.Credentials;

import com.auth0.android.authentication.AuthenticationAPIClient;

import app.common.toast.ToastHelper;

public class ResellerRegisterDoneActivity extends BaseActivity implements ResellerRegisterDoneView {
  private Auth0Preference userSession = AppApplication.getAppComponent().getAuth0Preference();
  private AuthenticationAPIClient authClient = AppApplication.getAppComponent().getAuth0DataSource().getAuthenticationClient();
  private ResellerRegisterDonePresenter presenter;
  private AppPreference preferences = AppApplication.getAppComponent().getAppPreference();

  /**
   * Creates the presenter on the first status check only.
   */
  private void ensurePresenter() {
    if (presenter == null) presenter = new ResellerRegisterDonePresenter(this);
  }

  private void checkRegistrationStatus() {
    ensurePresenter();
    presenter.checkRegistrationStatus();
  }

  /**
   * Both buttons route here; the view id decides which action runs.
   */
  @OnClick public void initListener(View view) {
    final int viewId = view.getId();
    if (viewId == R.id.button_back_to_home) {
      finish();
    } else if (viewId == R.id.button_check_status) {
      checkRegistrationStatus();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void onDestroy() {
    // The presenter is null if the status was never checked, hence the guard.
    if (presenter != null) presenter.clearDisposables();
    super.onDestroy();
  }

  @Override public void onRegistrationStatusChecked(ResellerCheckStatusRegistrationResponse response) {
    // A null response is ignored with no message.
    if (response != null) {
      if (response.isAccepted()) {
        // Renewal only happens for the "auth0" auth type. For any other type an accepted response
        // leaves the screen unchanged.
        if (preferences.getAuthType().equals("auth0")) {
          // Renew the session so the new reseller role is picked up
          authClient.renewAuth(userSession.getRefreshToken()).start(new BaseCallback<Credentials, AuthenticationException>() {
            @Override public void onSuccess(final Credentials payload) {
              // The result is posted to the UI thread before it shows toasts or starts activities.
              runOnUiThread(() -> saveSessionAndOpenReseller(payload));
            }

            @Override public void onFailure(final AuthenticationException error) {
              runOnUiThread(this::showSessionExpired);
            }

            private void showSessionExpired() {
              ToastHelper.INSTANCE.showToast(ResellerRegisterDoneActivity.this, ToastType.WARNING,
                      ContentHelper.getTranslation("login_message_session_expired"), 1);
              PhoneNumberHelper.launchAuth0Logout(ResellerRegisterDoneActivity.this);
            }

            private void saveSessionAndOpenReseller(final Credentials token) {
              // Builds OAuthToken from the renewed credentials in this order: id token, access
              // token, type, refresh token, expiry, scope.
              userSession.saveAuthToken(new OAuthToken(token.getIdToken(), token.getAccessToken(), token.getType(), token.getRefreshToken(), token.getExpiresAt(), token.getScope()));
              startActivity(new Intent(ResellerRegisterDoneActivity.this, ResellerActivity.class));
              finish();
            }
          });
        }
      } else {
        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING,
                ContentHelper.getTranslation("reseller_message_register_on_progress"), 0);
      }
    }
  }

  @Override public int getContentViewResource() {
    return R.layout.activity_reseller_register_done;
  }
}
