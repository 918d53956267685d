package changepin;

import id.co.obrolia.data.remote.response.pin.ChangePinResponse;
import id.co.obrolia.data.remote.response.pin.RequestOtpResponse;
import id.co.obrolia.data.remote.response.pin.ValidateOtpResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;

/** What ProfileSettingChangePinPresenter reports to the change-PIN screen. */
public interface ProfileSettingChangePinView {

    void onProfileLoaded(ProfileCiamResponse profileCiamResponse);

    void onOtpRequested(RequestOtpResponse otpResponse);

    void onPhoneVerificationFailed(String message);

    void onOtpValidated(ValidateOtpResponse validateOtpResponse);

    void onOtpInvalid();

    void onPinChanged(ChangePinResponse changePinResponse);

    void onVerificationRequired();
}
