/*
 * Runs the reset-password screen. On creation it shows the new-password form, reads the stored
 * email and the reset code from the launching intent, and asks the presenter to exchange them for
 * a reset token. The presenter reports back through the ResetPasswordView callbacks. When the form
 * submits a password, the activity passes it with the stored token to presenter.changePassword. A
 * single lazily created presenter serves both requests, and onDestroy clears its disposables.
 */
package id.co.obrolia.page.profile.reset_password.activity;

import android.os.Bundle;

import app.preference.AppPreference;

import passwordcallback.ResetPasswordCallback;

import app.common.toast.ToastHelper;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.reset_password.fragment.ResetPasswordFragment;

import resetpassword.ResetPasswordPresenter;
import resetpassword.ResetPasswordView;

/**
 * Activity to reset password, working together with {@link ResetPasswordPresenter}
 */
public class ResetPasswordActivity extends BaseActivity implements ResetPasswordCallback, ResetPasswordView {

    /**
     * Read once when the activity instance is built; used only to remove the stored reset-password
     * token after a token arrives.
     */
    private AppPreference localDataStore = AppApplication.getAppComponent().getAppPreference();
    private String email;
    private String resetCode;
    /**
     * Stays null until onResetTokenReceived runs; submitNewPassword passes whatever it holds at
     * that moment.
     */
    private String resetToken;
    private ResetPasswordPresenter presenter;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void onNewPasswordSubmitted(String s) {
        submitNewPassword(s);
    }

    @Override
    public void onHomeClicked() {
    }

    @Override
    public void onGoToProfileClicked() {
    }

    private void readIntentExtras() {
        email = AppApplication.getAppComponent().getAuth0Preference().getEmail();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // If the intent or its extras are missing, resetCode keeps its previous value, null on
            // first creation, and verifyResetCode sends that value.
            resetCode = getIntent().getStringExtra("id.co.obrolia.extra_reset_password_code");
        }
    }

    private void ensurePresenter() {
        // Created on first use so verifyResetCode and submitNewPassword share one presenter;
        // onDestroy skips cleanup when neither has run.
        if (presenter == null) {
            presenter = new ResetPasswordPresenter(this);
        }
    }

    private void submitNewPassword(String password) {
        ensurePresenter();
        presenter.changePassword(resetToken, password);
    }

    private void verifyResetCode() {
        // The dialog is dismissed in onResetTokenReceived, onAuthError or onServerError.
        showLoadingDialog();
        ensurePresenter();
        presenter.requestResetToken(email, resetCode);
    }

    private void initView() {
        changeTitleAppBarText(R.string.navigation_reset_password);
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.withListener(this);
        changeFragment(fragment, R.id.frame_content);
    }

    @Override
    public void onResetTokenReceived(String resetToken) {
        dismissLoadingDialog();
        this.resetToken = resetToken;
        localDataStore.removeData("id.co.obrolia.reset_password_token");
    }

    @Override
    public void onAuthError(ErrorAuthResponse errorResponse) {
        dismissLoadingDialog();
        // Unlike onServerError, an auth error leaves the activity open with the form still shown.
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, errorResponse.getMessage(), 0);
    }

    @Override
    public void onServerError() {
        dismissLoadingDialog();
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_server"), 0);
        finish();
    }

    @Override
    public void onResetSuccess() {
        ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, ContentHelper.getTranslation("reset_password_success_message"), 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("navigation_reset_password"));
        initView();
        // readIntentExtras must run before verifyResetCode, because the token request sends the
        // email and resetCode read there.
        readIntentExtras();
        verifyResetCode();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }
}
