/*
 * Runs the screen that adds, changes or removes a phone number, with the mode taken from the
 * launching intent. Fragments pass input in through the password-view listener methods, and those
 * methods send presenter requests. Replies arrive through the AccountVerificationView callbacks.
 * token is shared across the steps: responses and errors that carry one replace it, and each
 * follow-up request sends it back. Numbers go through PhoneNumberHelper with the "+62" prefix
 * before the add or update request. Removal is verified before the screen returns to the detail
 * fragment.
 */
package id.co.obrolia.page.profile.setting.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import profile.setting.view.PasswordSettingView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.auth0_v2.ChangeAttributeResponse;
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse;
import id.co.obrolia.data.remote.response.auth0_v2.OnboardingResponse;
import id.co.obrolia.data.remote.response.auth0_v2.RequestAdditionalInfoResponse;
import id.co.obrolia.helper.view.PhoneNumberHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.page.profile.setting.fragment.ProfileSettingPhoneNumberAddFragment;
import id.co.obrolia.page.profile.setting.fragment.ProfileSettingPhoneNumberFragment;
import id.co.obrolia.page.profile.setting.fragment.ProfileSettingPhoneNumberVerifyFragment;

import org.apache.commons.lang3.StringUtils;

import auth.presenter.AccountVerificationPresenter;
import auth.presenter.AccountVerificationView;

import app.common.toast.ToastHelper;

public class ProfileSettingPhoneNumber extends BaseActivity implements PasswordSettingView, AccountVerificationView {

    private ProfileSettingPhoneNumberFragment detailFragment;
    private boolean addMode = false;
    /**
     * Holds the number in progress: the old number in change mode until updatePhoneNumber replaces
     * it, or the formatted new number in add mode. It is shown in the code toast and handed to the
     * verify fragment.
     */
    private String phoneNumber;
    /**
     * Defaults to 0 when the extra is missing, which blocks removal.
     */
    private int identifierCount;
    private CredentialManager sessionManager;
    private AccountVerificationPresenter presenter;
    private Long userId;
    /**
     * Latest server token. It starts empty and is sent with code checks, updates and onboarding
     * requests.
     */
    String token = "";
    /**
     * Turns true in updatePhoneNumber. The next validated ChangeAttributeResponse then finishes
     * the screen instead of reopening the add fragment.
     */
    private boolean numberUpdated = false;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_profile_setting_phone_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("navigation_change_phone_number"));
        initView();
        ensureSessionManager();
        ensurePresenter();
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
    public void showSuccess(String label) {
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_change_phone_number, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(dialogLayout)
                .setCancelable(false);
        Dialog dialog = builder.create();
        dialog.show();

        dialogLayout.findViewById(R.id.button_change).setOnClickListener(v -> changePhoneNumber(dialog, label, v));
        dialogLayout.findViewById(R.id.button_remove).setOnClickListener(v -> removePhoneNumber(dialog, v));
        dialogLayout.findViewById(R.id.button_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    private void changePhoneNumber(Dialog dialog, String phone, View v) {
        dialog.dismiss();
        // Stored before the request so that the later update sends it as the old number.
        phoneNumber = phone;
        ensurePresenter();
        presenter.requestPhoneChange(phone, sessionManager.getSession().getTokenAccess());
    }

    private void removePhoneNumber(Dialog dialog, View v) {
        dialog.dismiss();
        // Removal needs more than one linked identifier. Otherwise an error toast appears and
        // nothing is sent.
        if (identifierCount > 1) {
            ensurePresenter();
            presenter.requestMobileVerification(sessionManager.getSession().getTokenAccess());
        } else {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("profile_setting_message_cannot_unlink_primary"), 0);
        }
    }

    @Override
    public void showPasswordError(String label) {
        submitOtp(label);
    }

    private void submitOtp(String label) {
        // The loading dialog appears before the code is sent. Add mode verifies the code for the
        // new number, and change mode validates it against the pending request.
        showLoadingDialog();
        if (addMode) {
            presenter.requestCodeVerification(sessionManager.getSession().getTokenAccess(), token, label);
        } else {
            presenter.requestInfoValidation(sessionManager.getSession().getTokenAccess(), token, label);
        }
    }

    @Override
    public void onVerificationSucceeded() {
        ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, ContentHelper.getTranslation("profile_setting_message_success_remove_phone_number"), 0);
        showDetailFragment();
    }

    @Override
    public void onOnboardingError(ErrorAuthResponse error) {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, error.getMessage(), 0);
        if (StringUtils.isNotEmpty(error.getToken())) {
            token = error.getToken();
        }
    }

    @Override
    public void onOnboardingSucceeded(OnboardingResponse onboardingResponse) {
        token = onboardingResponse.getToken();
        ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, getResources().getString(R.string.profile_setting_label_otp_sent_to) + " " + phoneNumber, 0);
    }

    @Override
    public void onAuthError(ErrorAuthResponse error) {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, error.getMessage(), 0);
        if (StringUtils.isNotEmpty(error.getToken())) {
            token = error.getToken();
        }
    }

    @Override
    public void onInfoValidationError(ErrorAuthResponse error) {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, error.getMessage(), 0);
        if (StringUtils.isNotEmpty(error.getToken())) {
            token = error.getToken();
        }
    }

    @Override
    public void onInfoValidated(Object o) {
        if (addMode) {
            ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, o.toString(), 0);
            setResult(RESULT_OK);
            finish();
        } else {
            if (o instanceof ChangeAttributeResponse) {
                if (!numberUpdated) {
                    token = ((ChangeAttributeResponse) o).getToken();
                    showAddFragment();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    private void updatePhoneNumber(String phone) {
        // Formats the typed number with the "+62" prefix before sending. The old number is read
        // from the field before it is overwritten, so the request carries old then new, and the
        // field then holds the formatted new number.
        phone = PhoneNumberHelper.formatPhoneNumber("+62", phone);
        presenter.requestPhoneUpdate(sessionManager.getSession().getTokenAccess(), token, this.phoneNumber, phone);
        this.phoneNumber = phone;
        numberUpdated = true;
    }

    @Override
    public void showUserId(String name) {
        if (addMode) {
            this.phoneNumber = name;
            submitPhoneNumber();
        } else {
            updatePhoneNumber(name);
        }
    }

    private void submitPhoneNumber() {
        // Formatting happens before the request, so the verify fragment and the code toast show
        // the formatted number.
        phoneNumber = PhoneNumberHelper.formatPhoneNumber("+62", phoneNumber);
        presenter.requestAdditionalInfo("phoneNumber", phoneNumber, sessionManager.getSession().getTokenAccess());
    }

    private void initView() {
        // Missing extras fall back to false, 0 and 0L, which opens the change flow.
        addMode = getIntent().getBooleanExtra
                ("extra_add_phone_number", false);
        identifierCount = getIntent().getIntExtra
                ("extra_identifiersId", 0);
        userId = getIntent().getLongExtra
                ("extra_user_id", 0L);
        if(addMode) {
            changeTitleAppBarText(R.string.profile_setting_label_add_phone);
            showAddFragment();
        } else {
            showDetailFragment();
        }
    }

    private void showDetailFragment() {
        Bundle args = new Bundle();
        args.putLong("id.co.obrolia.extra_user_id", userId);
        detailFragment = new ProfileSettingPhoneNumberFragment();
        detailFragment.setListener(this);
        detailFragment.setArguments(args);
        changeFragment(detailFragment, R.id.frame_content);
    }

    private void showAddFragment() {
        // Unlike the detail and verify fragments, this one gets no arguments.
        ProfileSettingPhoneNumberAddFragment fragment = new ProfileSettingPhoneNumberAddFragment();
        fragment.setListener(this);
        changeFragment(fragment, R.id.frame_content);
    }

    private void showVerifyFragment() {
        ProfileSettingPhoneNumberVerifyFragment fragment = new ProfileSettingPhoneNumberVerifyFragment();
        fragment.setListener(this);
        Bundle args = new Bundle();
        // The verify fragment reads the number under extra_phone_number, so phoneNumber must be
        // set before this method runs.
        args.putString("extra_phone_number", phoneNumber);
        fragment.setArguments(args);
        changeFragment(fragment, R.id.frame_content);
    }

    @Override
    public void onAdditionalInfoRequested(RequestAdditionalInfoResponse body) {
        this.token = body.getToken();
        showVerifyFragment();
        ToastHelper.INSTANCE.showToast(this, ToastType.SUCCESS, ContentHelper.getTranslation("profile_setting_message_success_add_phone_number"), 0);
    }

    @Override
    public void onAttributeChanged(ChangeAttributeResponse body) {
        this.token = body.getToken();
        showVerifyFragment();
    }

    @Override
    public void hideLoading() {
        if (addMode) {
            presenter.requestOnboarding(sessionManager.getSession().getTokenAccess(), token);
        } else {
            presenter.requestOnboardingStatus(sessionManager.getSession().getTokenAccess(), token);
        }
    }

    @Override
    public void onPhoneChangeError(ErrorAuthResponse error) {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, error.getMessage(), 0);
        if (StringUtils.isNotEmpty(error.getToken())) {
            token = error.getToken();
        }
    }

    @Override
    public void onPhoneChanged(String token) {
        if (token != null && StringUtils.isNotEmpty(token)) {
            this.token = token;
            showVerifyFragment();
        }
    }
}
