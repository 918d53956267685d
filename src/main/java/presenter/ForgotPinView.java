package presenter;

import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.pin.RequestOtpResponse;
import id.co.obrolia.data.remote.response.pin.UpdatePinResponse;
import id.co.obrolia.data.remote.response.pin.ValidateOtpResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;

/**
 * What ForgotPinPresenter reports to the forgot-PIN screen.
 */
public interface ForgotPinView {

    void onLoading(boolean isLoading);

    void onNetworkFailure(String message, boolean isNeedBack);

    void onContentLoaded(ContentResponse content);

    void onProfileLoaded(ProfileCiamResponse profile);

    void onOtpRequested(RequestOtpResponse response);

    void onOtpValidated(ValidateOtpResponse response);

    void onWrongVerificationCode();

    void onOtpError(String errorMessage);

    void onPinUpdated(UpdatePinResponse response);

    void onUpdatePinError(String message);
}
