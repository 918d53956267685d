/*
 * Runs the screen that adds a new email address or changes or removes the existing one, taking the
 * mode from the launching intent. Fragments in the content frame call back through the dialog-view
 * listener methods, and those methods pass the user's input to AccountVerificationPresenter. The
 * presenter replies through the AccountVerificationView callbacks. requestToken is the state
 * shared across the steps: a success or error response that carries a token replaces it, and the
 * next request sends it back. In add mode the flow is entry, attribute update, verify fragment,
 * code check; otherwise it is detail, change dialog, validation, new-address entry, replacement.
 */
package id.co.obrolia.page.profile.setting.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import profile.setting.view.ProfileSettingDialogView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.auth0_v2.ChangeAttributeResponse;
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse;
import id.co.obrolia.data.remote.response.auth0_v2.OnboardingResponse;
import id.co.obrolia.data.remote.response.auth0_v2.RequestAdditionalInfoResponse;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.setting.fragment.ProfileSettingEmailAddFragment;
import id.co.obrolia.page.profile.setting.fragment.ProfileSettingEmailDetail;
import id.co.obrolia.page.profile.setting.fragment.ProfileSettingEmailVerifyFragment;

import auth.presenter.AccountVerificationPresenter;
import auth.presenter.AccountVerificationView;

import org.apache.commons.lang3.StringUtils;

import app.common.toast.ToastHelper;

public class ProfileSettingEmail extends BaseActivity implements ProfileSettingDialogView, AccountVerificationView {

    /**
     * Read once in initView. Every callback that branches on it uses it to choose between the add
     * flow and the change flow.
     */
    private boolean addMode = false;
    private ProfileSettingEmailDetail detailFragment;
    private AccountVerificationPresenter presenter;
    private CredentialManager sessionManager;
    /**
     * Holds the address being worked on. In change mode this is the old address until updateEmail
     * swaps in the new one; in add mode it is the entered address. It is also shown in the code
     * toast and handed to the verify fragment.
     */
    private String email;
    private Long userId;
    /**
     * Number of identifiers linked to the account, taken from the intent. It defaults to 0, so
     * removal is refused unless a count above 1 was passed.
     */
    private int identifierCount;
    /**
     * Decides which attribute name the add flow sends with the new address.
     */
    boolean hasPrimaryEmail;
    /**
     * Only emailUpdated changes flow. It turns true in updateEmail and makes the next validated
     * ChangeAttributeResponse finish the screen instead of showing the add fragment.
     */
    private boolean changing = false, removing = false, emailUpdated = false;
    /**
     * Starts empty and is replaced by tokens from server responses. Every follow-up request sends
     * its current value.
     */
    String requestToken = "";

    @Override
    public int getContentViewResource() {
        return R.layout.activity_profile_setting_email;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("navigation_change_email"));
        // initView only reads intent extras and swaps fragments, so it can run before the
        // presenter and session manager exist. The callbacks that come later dereference both.
        initView();
        ensurePresenter();
        ensureSessionManager();
    }

    private void ensureSessionManager() {
        if(sessionManager == null) {
            sessionManager = new CredentialManager(this);
        }
    }

    private void ensurePresenter() {
        if(presenter == null) {
            presenter = new AccountVerificationPresenter(this);
        }
    }

    @Override
    public void showNameError(String label) {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_change_email, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(dialogLayout)
                .setCancelable(false);
        Dialog dialog = builder.create();
        dialog.show();

        dialogLayout.findViewById(R.id.button_change).setOnClickListener(v -> changeEmail(dialog, label, v));
        dialogLayout.findViewById(R.id.button_remove).setOnClickListener(v -> removeEmail(v));
        dialogLayout.findViewById(R.id.button_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    private void changeEmail(Dialog dialog, String s, View v) {
        changing = true;
        dialog.dismiss();
        // Stored before the request so that the code toast and the later replacement use this
        // address as the old value.
        email = s;
        ensurePresenter();
        presenter.requestEmailChange(sessionManager.getSession().getTokenAccess(), s);
    }

    private void removeEmail(View v) {
        removing = true;
        // Removal is requested only when more than one identifier is linked. With one, or with the
        // default 0, an error toast appears and nothing is sent.
        if (identifierCount > 1) {
            ensurePresenter();
            presenter.requestEmailRemoval(sessionManager.getSession().getTokenAccess());
        } else {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("profile_setting_message_cannot_unlink_primary"), 0);
        }
    }

    @Override
    public void showValidationError(String label) {
        // The label is passed on unchanged as the code to submit.
        submitOtp(label);
    }

    private void submitOtp(String label) {
        // Add mode verifies the code for the newly added address, while change mode validates it
        // against the pending request. Both send the current requestToken.
        if (addMode) {
            presenter.requestCodeVerification(sessionManager.getSession().getTokenAccess(), requestToken, label);
        } else {
            presenter.requestInfoValidation(sessionManager.getSession().getTokenAccess(), requestToken, label);
        }
    }

    @Override
    public void showDialog(String s, String label) {
        // In add mode the first argument becomes the new address and the second is passed on as
        // the label of the update request. In change mode the first argument is the replacement
        // address.
        if (addMode) {
            email = s;
            submitEmailChange(label);
        } else {
            updateEmail(s);
        }
    }

    void updateEmail(String email) {
        // Reads the old address from the field before the next line overwrites it. If email holds
        // A and the user enters B, the request carries A and then B, and email becomes B.
        presenter.requestEmailReplacement(sessionManager.getSession().getTokenAccess(), requestToken, this.email, email);
        this.email = email;
        emailUpdated = true;
    }

    private void submitEmailChange(String s) {
        // Do request to api server
        String accessToken = sessionManager.getSession().getTokenAccess();
        // With a primary address present the new one is sent as secondaryEmail; otherwise it is
        // sent as email.
        if (hasPrimaryEmail) {
            presenter.requestEmailUpdate("secondaryEmail", email, accessToken, s);
        } else {
            presenter.requestEmailUpdate("email", email, accessToken, s);
        }
    }

    private void initView() {
        // Missing extras fall back to false, false, 0 and 0L, which opens the change flow with no
        // primary address and no removable identifiers.
        addMode = getIntent().getBooleanExtra
                ("extra_add_email", false);
        hasPrimaryEmail = getIntent().getBooleanExtra
                ("extra_has_primary_email", false);
        identifierCount = getIntent().getIntExtra
                ("extra_identifiersId", 0);
        userId = getIntent().getLongExtra("extra_user_id", 0L);
        if(addMode) {
            changeTitleAppBarText(R.string.profile_setting_label_add_email);
            showAddFragment();
        } else {
            showDetailFragment();
        }
    }

    private void showAddFragment() {
        Bundle args = new Bundle();
        args.putBoolean("extra_has_primary_email", hasPrimaryEmail);
        ProfileSettingEmailAddFragment fragment = new ProfileSettingEmailAddFragment();
        fragment.setListener(this);
        fragment.setArguments(args);
        changeFragment(fragment, R.id.frame_content);
    }

    private void showDetailFragment() {
        Bundle args = new Bundle();
        // The id read from extra_user_id is handed to the fragment under the prefixed key.
        args.putLong("id.co.obrolia.extra_user_id", userId);
        detailFragment = new ProfileSettingEmailDetail();
        detailFragment.setListener(this);
        detailFragment.setArguments(args);
        changeFragment(detailFragment, R.id.frame_content);
    }

    private void showVerifyFragment() {
        // The verify fragment gets the address under extra_email, so email must already be set on
        // every path that reaches this method.
        ProfileSettingEmailVerifyFragment fragment = new ProfileSettingEmailVerifyFragment();
        fragment.setListener(this);
        Bundle args = new Bundle();
        args.putString("extra_email", email);
        fragment.setArguments(args);
        changeFragment(fragment, R.id.frame_content);
    }

    @Override
    public void onVerificationSucceeded() {
        // Reached after a removal is verified. It shows the removal-success text, returns
        // RESULT_OK and closes the screen.
        ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, ContentHelper.getTranslation("profile_setting_message_success_remove_email"), 0);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onOnboardingError(ErrorAuthResponse error) {
        // Every error callback here shows the server message. It keeps the previous token unless
        // the error carries a non-empty one.
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, error.getMessage(), 0);
        if (StringUtils.isNotEmpty(error.getToken())) {
            requestToken = error.getToken();
        }
    }

    @Override
    public void onOnboardingSucceeded(OnboardingResponse onboardingResponse) {
        // The onboarding token replaces the stored one, and the toast names the address the code
        // was sent to.
        requestToken = onboardingResponse.getToken();
        ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, getResources().getString(R.string.profile_setting_label_otp_sent_to) + " " + email, 0);
    }

    @Override
    public void onAuthError(ErrorAuthResponse error) {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, error.getMessage(), 0);
        if (StringUtils.isNotEmpty(error.getToken())) {
            requestToken = error.getToken();
        }
    }

    @Override
    public void onInfoValidationError(ErrorAuthResponse error) {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, error.getMessage(), 0);
        if (StringUtils.isNotEmpty(error.getToken())) {
            requestToken = error.getToken();
        }
    }

    @Override
    public void onInfoValidated(Object o) {
        // Add mode finishes with RESULT_OK and toasts the response's text. Change mode acts only
        // on a ChangeAttributeResponse: before updateEmail it stores the token and opens the add
        // fragment for the new address, and after updateEmail it finishes. Any other type does
        // nothing in change mode.
        if (addMode) {
            ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, o.toString(), 0);
            setResult(RESULT_OK);
            finish();
        } else {
            if (o instanceof ChangeAttributeResponse) {
                if (!emailUpdated) {
                    requestToken = ((ChangeAttributeResponse) o).getToken();
                    showAddFragment();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    @Override
    public void onPhoneChangeError(ErrorAuthResponse error) {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, error.getMessage(), 0);
        if (StringUtils.isNotEmpty(error.getToken())) {
            requestToken = error.getToken();
        }
    }

    @Override
    public void onPhoneChanged(String token) {
        // A null or empty token is ignored, which leaves the current fragment and token unchanged.
        if (token != null && StringUtils.isNotEmpty(token)) {
            this.requestToken = token;
            showVerifyFragment();
        }
    }

    @Override
    public void onAdditionalInfoRequested(RequestAdditionalInfoResponse body) {
        // Both this response and an attribute change hand back a token for the verification step
        // and open the verify fragment.
        this.requestToken = body.getToken();
        showVerifyFragment();
    }

    @Override
    public void onAttributeChanged(ChangeAttributeResponse changeAttributeResponse) {
        this.requestToken = changeAttributeResponse.getToken();
        showVerifyFragment();
    }

    @Override
    public void hideLoading() {
        // Each call sends a request with the current token: onboarding in add mode, onboarding
        // status otherwise. A repeated call sends the request again.
        if (addMode) {
            presenter.requestOnboarding(sessionManager.getSession().getTokenAccess(), requestToken);
        } else {
            presenter.requestOnboardingStatus(sessionManager.getSession().getTokenAccess(), requestToken);
        }
    }

}
