/*
 * Callbacks through which AccountVerificationPresenter reports results; the presenter also calls
 * onLoading, onFailure and onNetworkFailure, which this interface inherits from
 * BasePresenterViewApi.
 */
package auth.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.auth0_v2.ChangeAttributeResponse;
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse;
import id.co.obrolia.data.remote.response.auth0_v2.OnboardingResponse;
import id.co.obrolia.data.remote.response.auth0_v2.RequestAdditionalInfoResponse;

public interface AccountVerificationView extends BasePresenterViewApi {


    void onAdditionalInfoRequested(RequestAdditionalInfoResponse response);

    void onInfoValidationError(ErrorAuthResponse response);

    void onVerificationSucceeded();

    void onAuthError(ErrorAuthResponse response);

    void onAttributeChanged(ChangeAttributeResponse response);

    /**
     * Takes Object because it receives either a ChangeAttributeResponse or the message of a
     * ValidateAdditionalInfoResponse.
     */
    void onInfoValidated(Object response);

    /**
     * Receives only the token from a successful phone or email replacement.
     */
    void onPhoneChanged(String response);

    void onOnboardingError(ErrorAuthResponse response);

    void onOnboardingSucceeded(OnboardingResponse response);

    void onPhoneChangeError(ErrorAuthResponse response);



}
