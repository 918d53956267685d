/*
 * Runs the change-PIN flow as a series of fragments in frame_content. The activity loads the
 * profile, finds a mobile identifier accepted by PhoneNumberOperatorDetector, shows phone
 * verification and requests an OTP. A code received through showLoading is validated against the
 * stored OTP request id, then the old PIN, new PIN and confirmation screens follow in turn. Each
 * step stores its PIN in a field, and the confirmation step sends all of them with the request id
 * to changePin. The result either shows the done fragment or a toast, and onSaveComplete finishes
 * with RESULT_OK.
 */
package id.co.obrolia.page.profile.setting.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import app.preference.Auth0Preference;

import profile.setting.view.ProfileSettingView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.pin.ChangePinResponse;
import id.co.obrolia.data.remote.response.pin.RequestOtpResponse;
import id.co.obrolia.data.remote.response.pin.ValidateOtpResponse;
import id.co.obrolia.data.remote.response.profile.IdentifierV2Response;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.PhoneNumberOperatorDetector;
import id.co.obrolia.page.profile.setting.fragment.ProfileSettingChangePinDoneFragment;
import id.co.obrolia.page.profile.setting.fragment.ProfileSettingChangePinNewConfirmFragment;
import id.co.obrolia.page.profile.setting.fragment.ProfileSettingChangePinNewFragment;
import id.co.obrolia.page.profile.setting.fragment.ProfileSettingChangePinOldFragment;
import id.co.obrolia.page.profile.setting.fragment.ProfileSettingChangePinVerifyPhoneNumberFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import changepin.ProfileSettingChangePinPresenter;
import changepin.ProfileSettingChangePinView;

import app.common.toast.ToastHelper;

public class ProfileSettingChangePinActivity extends BaseActivity implements ProfileSettingChangePinView, ProfileSettingView {

    private ProfileSettingChangePinPresenter presenter;

    /**
     * Stays null until onOtpRequested; its request id is needed both to validate the OTP and to
     * change the PIN.
     */
    private RequestOtpResponse otpResponse;

    private CredentialManager helper;

    /**
     * Read from the application component when the activity is constructed, so that component must
     * already exist by then.
     */
    private Auth0Preference appDependency = AppApplication.getAppComponent().getAuth0Preference();

    /**
     * Set in onProfileLoaded and used for each OTP request and for the verification screen.
     */
    private String phoneNumber;
    private String oldPin;
    private String newPin;

    private List<IdentifierV2Response> identifiers = new ArrayList<>();

    // Mobile number prefixes that qualify for changing the PIN
    private String phonePrefixes = "0811,0812,0813,0821,0822,0823,0852,0851,0853,+62811,+62812,+62813,+62821,+62822,+62823,+62852,+62851,+62853";

    @Override
    public int getContentViewResource() {
        return R.layout.activity_profile_setting_change_pin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNavigationBackButton();
        changeTitleActionBar(ContentHelper.getTranslation("navigation_change_pin"));
        initHelper();
        loadUserData();
    }

    @Override
    protected void onDestroy() {
        // presenter can still be null if it was never built; otherwise its disposables are cleared
        // before the activity goes away.
        if (presenter != null) {
            presenter.clearDisposables();
        }
        super.onDestroy();
    }

    private void loadUserData() {
        initPresenter();
        // Without a valid session no profile is requested, and the screen stays empty.
        if (helper.hasValidSession()) {
            presenter.getProfile("*,identifiers/*,application/*", appDependency.getAccessToken());
        }
    }

    private void initHelper() {
        if (helper == null) {
            helper = new CredentialManager(this);
        }
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new ProfileSettingChangePinPresenter(this);
        }
    }

    @Override
    public void showLoading(String pin) {
        if (otpResponse != null) {
            initPresenter();
            presenter.validateOtp(appDependency.getAccessToken(), otpResponse.getRequestId(), pin);
        } else {
            ToastHelper.INSTANCE.showToast(this, ToastType.NONE, ContentHelper.getTranslation("waiting_process"), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void hideLoading() {
        requestOtp();
    }

    @Override
    public void onProfileLoaded(ProfileCiamResponse profileCiamResponse) {
        boolean isTelco = false;

        identifiers = profileCiamResponse.getIdentifiers();
        // For every mobile identifier the detector accepts, phoneNumber is overwritten, the
        // verification fragment is shown and an OTP is requested.
        for (IdentifierV2Response iden : identifiers) {
            if (StringUtils.equals(iden.getIdenType(), "mobile")) {
                if (PhoneNumberOperatorDetector.isTelkomselNumber(phonePrefixes, iden.getIdentifierId())) {
                    isTelco = true;
                    phoneNumber = iden.getIdentifierId();

                    Bundle bundle = new Bundle();
                    bundle.putString("extra_phone_number", phoneNumber);

                    ProfileSettingChangePinVerifyPhoneNumberFragment fragment = new ProfileSettingChangePinVerifyPhoneNumberFragment();
                    fragment.setListener(this);
                    fragment.setArguments(bundle);
                    changeFragment(fragment, R.id.frame_content);
                    requestOtp();
                }
            }
        }

        // With no accepted mobile number, the activity finishes with RESULT_CANCELED.
        if (!isTelco) {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_phone_number_not_found"), Toast.LENGTH_SHORT);
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onOtpValidated(ValidateOtpResponse validateOtpResponse) {
        // The action bar stays hidden through the PIN entry screens until showPhoneVerification
        // shows it again.
        hideActionBar();

        changeFragment(new ProfileSettingChangePinOldFragment().setListener(this), R.id.frame_content);
    }

    @Override
    public void onOtpInvalid() {
        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("profile_setting_message_wrong_otp"), Toast.LENGTH_SHORT);
    }

    @Override
    public void onPhoneVerificationFailed(String message) {
        if (StringUtils.isNotEmpty(message)) {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, message, Toast.LENGTH_SHORT);
        } else {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_SHORT);
        }
        // After the failure toast, the flow stays on phone verification.
        showPhoneVerification();
    }

    @Override
    public void onOtpRequested(RequestOtpResponse otpResponse) {
        // The stored response supplies the request id for the later validateOtp and changePin
        // calls.
        this.otpResponse = otpResponse;
        ToastHelper.INSTANCE.showToast(this, ToastType.NONE, getResources().getString(R.string.profile_setting_label_otp_sent_to) + " " + phoneNumber, Toast.LENGTH_SHORT);
    }

    @Override
    public void showSuccessMessage(String pin) {
        // Holds the old PIN that changePin sends at the end.
        this.oldPin = pin;
        changeFragment(new ProfileSettingChangePinNewFragment().setListener(this), R.id.frame_content);
    }

    @Override
    public void showMessage(String pin) {
        // Holds the first entry of the new PIN, to compare against the confirmation.
        this.newPin = pin;
        changeFragment(new ProfileSettingChangePinNewConfirmFragment().setListener(this), R.id.frame_content);
    }

    @Override
    public void onPinChanged(ChangePinResponse changePinResponse) {
        // On failure the confirmation screen stays and a try-again toast is shown.
        if (changePinResponse.isSuccess()) {
            ProfileSettingChangePinDoneFragment fragment = new ProfileSettingChangePinDoneFragment();
            fragment.setDoneListener(this);
            changeFragment(fragment, R.id.frame_content);
        } else {
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // The message argument is the confirmation entry. If it equals newPin, for example
        // "123456" both times, the change is sent; "123465" goes back to the new PIN screen.
        // presenter and otpResponse are set here, because reaching this step needed validateOtp,
        // which only runs once otpResponse is non-null.
        if (StringUtils.equals(newPin, message)) {
            presenter.changePin(appDependency.getAccessToken(), oldPin, newPin, message, otpResponse.getRequestId());
        } else {
            changeFragment(new ProfileSettingChangePinNewFragment().setListener(this), R.id.frame_content);
            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("profile_setting_message_not_match_pin"), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onSaveComplete() {
        // Tells the caller the PIN change succeeded before closing.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Rebuilds the verification fragment with the current phoneNumber and shows the action bar
     * again.
     */
    private void showPhoneVerification() {
        showActionBar();
        Bundle bundle = new Bundle();
        bundle.putString("extra_phone_number", phoneNumber);

        ProfileSettingChangePinVerifyPhoneNumberFragment fragment = new ProfileSettingChangePinVerifyPhoneNumberFragment();
        fragment.setListener(this);
        fragment.setArguments(bundle);
        changeFragment(fragment, R.id.frame_content);
    }

    @Override
    public void onVerificationRequired() {
        showPhoneVerification();
        requestOtp();
    }

    private void requestOtp() {
        // phoneNumber must already be set by onProfileLoaded, or the request goes out with null.
        initPresenter();
        presenter.requestOtp(appDependency.getAccessToken(), phoneNumber);
    }
}
