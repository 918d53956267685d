/*
 * Turns each account verification request into an AuthV2Api call and each reply into one
 * AccountVerificationView callback. Every public request method subscribes to a repository call,
 * switches the view's loading state on at subscribe and off in doFinally, and sends the Retrofit
 * Response to a private handler and any thrown error to an error callback. Most handlers split on
 * status: 200 with a body is success, 4xx has its error body parsed by Gson into
 * ErrorAuthResponse, and anything else reaches onFailure with the status message. Thrown errors
 * reach onNetworkFailure with false.
 */
package auth.presenter;

import com.google.gson.Gson;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.auth0_v2.ChangeAttributeResponse;
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse;
import id.co.obrolia.data.remote.response.auth0_v2.OnboardingResponse;
import id.co.obrolia.data.remote.response.auth0_v2.RequestAdditionalInfoResponse;
import id.co.obrolia.data.remote.response.auth0_v2.ValidateAdditionalInfoResponse;

import retrofit2.Response;

import app.auth3.AuthV2Api;
import org.reactivestreams.Subscription;

public class AccountVerificationPresenter extends BasePresenter {

    /**
     * Fetched from the application component when the presenter is built, since field initializers
     * run before the constructor body; every request method below goes through this one instance.
     */
    private AuthV2Api repository = AppApplication.getAppComponent().getAuthV2Api();
    /**
     * Set once by the constructor and never replaced; every handler, loader and error callback
     * reports to it.
     */
    private AccountVerificationView view;

    public AccountVerificationPresenter(AccountVerificationView pView) {
        this.view = pView;
    }

    /**
     * Handles both requestAdditionalInfo and requestEmailUpdate. Example: 200 with a body goes to
     * onAdditionalInfoRequested; 200 with a null body is outside 400 to 499 and so ends in
     * onFailure with the status message; 409 parses the error body and goes to onAuthError; 503
     * goes to onFailure.
     */
    private void handleAdditionalInfoResponse(Response<RequestAdditionalInfoResponse> pRecoverPasswordResponse) {
        if (pRecoverPasswordResponse.code() == 200 && pRecoverPasswordResponse.body() != null)
            view.onAdditionalInfoRequested(pRecoverPasswordResponse.body());
        else if(pRecoverPasswordResponse.code() >= 400 && pRecoverPasswordResponse.code() < 500) {

            Gson gson = new Gson();
            // The error body is read as a character stream straight into ErrorAuthResponse by a
            // fresh Gson instance; the 4xx branches of the other handlers repeat this step.
            ErrorAuthResponse error = gson.fromJson(pRecoverPasswordResponse.errorBody().charStream(), ErrorAuthResponse.class);
            view.onAuthError(error);

        } else {
            view.onFailure(pRecoverPasswordResponse.message());
        }
    }

    /**
     * Used by requestPhoneChange and requestEmailChange; the whole ChangeAttributeResponse reaches
     * onAttributeChanged, unlike handlePhoneChangeResponse, which passes on only its token.
     */
    private void handleAttributeChangeResponse(Response<ChangeAttributeResponse> pRecoverPasswordResponse) {
        if (pRecoverPasswordResponse.code() == 200 && pRecoverPasswordResponse.body() != null)
            view.onAttributeChanged(pRecoverPasswordResponse.body());
        else if(pRecoverPasswordResponse.code() >= 400 && pRecoverPasswordResponse.code() < 500) {

            Gson gson = new Gson();
            ErrorAuthResponse error = gson.fromJson(pRecoverPasswordResponse.errorBody().charStream(), ErrorAuthResponse.class);
            view.onAuthError(error);

        } else {
            view.onFailure(pRecoverPasswordResponse.message());
        }
    }


    /**
     * Takes Response<?> because it only looks at the status and, on failure, the error body, so it
     * serves requestMobileVerification and requestEmailRemoval whatever their body type.
     */
    private void handleVerifyResponse(Response<?> pVerifyResponse) {

        // A 200 succeeds even with a null body, while a 201 needs one; every other outcome,
        // including 5xx, goes to the error branch rather than to a separate 4xx case.
        if (pVerifyResponse.code() == 200 || (pVerifyResponse.code() == 201 && pVerifyResponse.body() != null))
            view.onVerificationSucceeded();
        else {
            Gson gson = new Gson();
            ErrorAuthResponse error = gson.fromJson(pVerifyResponse.errorBody().charStream(), ErrorAuthResponse.class);
            // Only the parsed message reaches the view, through onFailure, not the
            // ErrorAuthResponse itself as in the other handlers.
            view.onFailure(error.getMessage());
        }
    }

    /**
     * Result of requestOnboarding; 4xx errors go to onOnboardingError rather than onAuthError.
     */
    private void handleOnboardingResponse(Response<OnboardingResponse> pRecoverPasswordResponse) {
        if (pRecoverPasswordResponse.code() == 200 && pRecoverPasswordResponse.body() != null)
            view.onOnboardingSucceeded(pRecoverPasswordResponse.body());
        else if(pRecoverPasswordResponse.code() >= 400 && pRecoverPasswordResponse.code() < 500) {

            Gson gson = new Gson();
            ErrorAuthResponse error = gson.fromJson(pRecoverPasswordResponse.errorBody().charStream(), ErrorAuthResponse.class);
            view.onOnboardingError(error);

        } else {
            view.onFailure(pRecoverPasswordResponse.message());
        }
    }

    /**
     * Same branches and callbacks as handleOnboardingResponse, so the view cannot tell from the
     * callback which of the two requests answered; it serves requestOnboardingStatus.
     */
    private void handleOnboardingStatusResponse(Response<OnboardingResponse> pRecoverPasswordResponse) {
        if (pRecoverPasswordResponse.code() == 200 && pRecoverPasswordResponse.body() != null)
            view.onOnboardingSucceeded(pRecoverPasswordResponse.body());
        else if(pRecoverPasswordResponse.code() >= 400 && pRecoverPasswordResponse.code() < 500) {

            Gson gson = new Gson();
            ErrorAuthResponse error = gson.fromJson(pRecoverPasswordResponse.errorBody().charStream(), ErrorAuthResponse.class);
            view.onOnboardingError(error);

        } else {
            view.onFailure(pRecoverPasswordResponse.message());
        }
    }

    /**
     * Result of requestPhoneUpdate and requestEmailReplacement: success passes only the body's
     * token to onPhoneChanged, and 4xx errors go to onPhoneChangeError.
     */
    private void handlePhoneChangeResponse(Response<ChangeAttributeResponse> pVerifyResponse) {

        if (pVerifyResponse.code() == 200 && pVerifyResponse.body() != null)
            view.onPhoneChanged(pVerifyResponse.body().getToken());
        else if (pVerifyResponse.code() >= 400 && pVerifyResponse.code() < 500) {
            Gson gson = new Gson();
            ErrorAuthResponse error = gson.fromJson(pVerifyResponse.errorBody().charStream(), ErrorAuthResponse.class);
            view.onPhoneChangeError(error);
        } else {
            view.onFailure(pVerifyResponse.message());
        }
    }

    /**
     * Result of requestInfoValidation; success hands onInfoValidated the whole
     * ChangeAttributeResponse, which it accepts because its parameter is Object.
     */
    private void handleInfoCheckResponse(Response<ChangeAttributeResponse> pRecoverPasswordResponse) {
        if (pRecoverPasswordResponse.code() == 200 && pRecoverPasswordResponse.body() != null)
            view.onInfoValidated(pRecoverPasswordResponse.body());
        else if (pRecoverPasswordResponse.code() >= 400 && pRecoverPasswordResponse.code() < 500) {

            Gson gson = new Gson();
            ErrorAuthResponse error = gson.fromJson(pRecoverPasswordResponse.errorBody().charStream(), ErrorAuthResponse.class);
            view.onInfoValidationError(error);

        } else {
            view.onFailure(pRecoverPasswordResponse.message());
        }
    }

    /**
     * Result of requestCodeVerification; it shares onInfoValidated and onInfoValidationError with
     * handleInfoCheckResponse, but success passes only the body's getMessage() value.
     */
    private void handleInfoValidateResponse(Response<ValidateAdditionalInfoResponse> pRecoverPasswordResponse) {
        if (pRecoverPasswordResponse.code() == 200 && pRecoverPasswordResponse.body() != null)
            view.onInfoValidated(pRecoverPasswordResponse.body().getMessage());
        else if (pRecoverPasswordResponse.code() >= 400 && pRecoverPasswordResponse.code() < 500) {

            Gson gson = new Gson();
            ErrorAuthResponse error = gson.fromJson(pRecoverPasswordResponse.errorBody().charStream(), ErrorAuthResponse.class);
            view.onInfoValidationError(error);

        } else {
            view.onFailure(pRecoverPasswordResponse.message());
        }
    }

    /**
     * Each public request method builds its chain the same way: doOnSubscribe turns loading on
     * when the subscription starts, doFinally turns it off after success, error or cancellation,
     * and the result goes to applyDisposable from BasePresenter.
     */
    public void requestAdditionalInfo(String p_sUsername, String pInfoType, String pAPIKey) {
        applyDisposable(repository.addAdditionalInfo(p_sUsername, pInfoType, pAPIKey)
                .doOnSubscribe(this::showLoadingAdditionalInfo)
                .doFinally(this::hideLoadingAdditionalInfo)
                .subscribe(this::handleAdditionalInfoResponse, this::handleAdditionalInfoError));
    }

    /**
     * Sends the literal attribute name "phoneNumber" with the new number; results come back
     * through onAttributeChanged.
     */
    public void requestPhoneChange(String pPhoneNumber, String pAuthorization) {
        applyDisposable(repository.changeAttribute("phoneNumber", pPhoneNumber, pAuthorization)
                .doOnSubscribe(this::showLoadingPhoneChange)
                .doFinally(this::hideLoadingPhoneChange)
                .subscribe(this::handleAttributeChangeResponse, this::handlePhoneChangeError));
    }

    /**
     * Calls repository.unlinkSocmed with "mobile"; requestEmailRemoval makes the same call with
     * "email" and shares this method's loaders, handler and error callback.
     */
    public void requestMobileVerification(String pAPIKey) {
        applyDisposable(repository.unlinkSocmed("mobile", pAPIKey)
                .doOnSubscribe(this::showLoadingMobile)
                .doFinally(this::hideLoadingMobile)
                .subscribe(this::handleVerifyResponse, this::handleMobileError));
    }

    public void requestOnboarding(String pAPIKey, String code) {
        applyDisposable(repository.resendOtpNewRegister(pAPIKey, code)
                .doOnSubscribe(this::showLoadingOnboarding)
                .doFinally(this::hideLoadingOnboarding)
                .subscribe(this::handleOnboardingResponse, this::handleOnboardingError));
    }

    public void requestOnboardingStatus(String pSocmedToken, String pSessionToken) {
        applyDisposable(repository.resendOtpUpdate(pSocmedToken, pSessionToken)
                .doOnSubscribe(this::showLoadingOnboardingStatus)
                .doFinally(this::hideLoadingOnboardingStatus)
                .subscribe(this::handleOnboardingStatusResponse, this::handleOnboardingStatusError));
    }

    /**
     * The repository takes pToken before pAccessToken, the reverse of this method's parameters;
     * changing the order here changes which value lands in each repository slot.
     */
    public void requestPhoneUpdate(String pAccessToken, String pToken, String pCurrentPhone, String pNewPhone) {
        applyDisposable(repository.submitNewAttribute(pToken, pAccessToken, "phoneNumber", pCurrentPhone, pNewPhone)
                .doOnSubscribe(this::showLoadingPhoneUpdate)
                .doFinally(this::hideLoadingPhoneUpdate)
                .subscribe(this::handlePhoneChangeResponse, this::handlePhoneUpdateError));
    }

    /**
     * verifyAttribute receives the API key first and the verification token second, the reverse of
     * this method's parameter order, while requestCodeVerification keeps its order.
     */
    public void requestInfoValidation(String pPhoneVerificationToken, String pAPIKey, String pVerificationCode) {
        applyDisposable(repository.verifyAttribute(pAPIKey, pPhoneVerificationToken, pVerificationCode)
                .doOnSubscribe(this::showLoadingInfoValidation)
                .doFinally(this::hideLoadingInfoValidation)
                .subscribe(this::handleInfoCheckResponse, this::handleInfoValidationError));
    }

    /**
     * Passes its three arguments to validateAdditionalInfo in the order received; the answer's
     * message reaches onInfoValidated.
     */
    public void requestCodeVerification(String pPhoneVerificationToken, String pAPIKey, String pOTPCode) {
        applyDisposable(repository.validateAdditionalInfo(pPhoneVerificationToken, pAPIKey, pOTPCode)
                .doOnSubscribe(this::showLoadingCodeVerification)
                .doFinally(this::hideLoadingCodeVerification)
                .subscribe(this::handleInfoValidateResponse, this::handleCodeVerificationError));
    }

    // The email counterparts of the phone requests above (ProfileSettingEmail calls them); they
    // send "email" where those send the phone attribute and report through the same handlers.
    public void requestEmailChange(String pAuthorization, String pEmail) {
        // Uses changeAttribute with "email"; since the loaders and handlers are the phone ones,
        // the view cannot tell from the callbacks which attribute was changed.
        applyDisposable(repository.changeAttribute("email", pEmail, pAuthorization)
                .doOnSubscribe(this::showLoadingPhoneChange)
                .doFinally(this::hideLoadingPhoneChange)
                .subscribe(this::handleAttributeChangeResponse, this::handlePhoneChangeError));
    }

    public void requestEmailRemoval(String pAPIKey) {
        applyDisposable(repository.unlinkSocmed("email", pAPIKey)
                .doOnSubscribe(this::showLoadingMobile)
                .doFinally(this::hideLoadingMobile)
                .subscribe(this::handleVerifyResponse, this::handleMobileError));
    }

    /**
     * Same token order as requestPhoneUpdate: pToken goes to the repository before pAccessToken.
     */
    public void requestEmailReplacement(String pAccessToken, String pToken, String pCurrentEmail, String pNewEmail) {
        applyDisposable(repository.submitNewAttribute(pToken, pAccessToken, "email", pCurrentEmail, pNewEmail)
                .doOnSubscribe(this::showLoadingPhoneUpdate)
                .doFinally(this::hideLoadingPhoneUpdate)
                .subscribe(this::handlePhoneChangeResponse, this::handlePhoneUpdateError));
    }

    /**
     * Unlike the other email requests it calls addAdditionalInfoWithPassword, whose first argument
     * is pInfoType, and reports through the additional-info handlers used by
     * requestAdditionalInfo.
     */
    public void requestEmailUpdate(String pInfoType, String pEmail, String pAPIKey, String pPassword) {
        applyDisposable(repository.addAdditionalInfoWithPassword(pInfoType, pEmail, pAPIKey, pPassword)
                .doOnSubscribe(this::showLoadingAdditionalInfo)
                .doFinally(this::hideLoadingAdditionalInfo)
                .subscribe(this::handleAdditionalInfoResponse, this::handleAdditionalInfoError));
    }

    /**
     * The Subscription argument only matches the callback shape that q expects and is not used.
     */
    private void showLoadingAdditionalInfo(Subscription d) {
        // Each show/hide pair only calls onLoading with true or false, so with two requests in
        // flight the first to finish sends false while the other is still running.
        view.onLoading(true);
    }

    private void hideLoadingAdditionalInfo() {
        view.onLoading(false);
    }

    /**
     * Runs when the chain emits an error instead of a Response; the Throwable's message goes to
     * onNetworkFailure with false, and every error callback below does the same.
     */
    private void handleAdditionalInfoError(Throwable pError) {
        view.onNetworkFailure(pError.getMessage(), false);
    }

    private void handlePhoneChangeError(Throwable pError) {
        view.onNetworkFailure(pError.getMessage(), false);
    }

    private void showLoadingPhoneChange(Subscription d) {
        view.onLoading(true);
    }

    private void hideLoadingPhoneChange() {
        view.onLoading(false);
    }


    private void showLoadingMobile(Subscription d) {
        view.onLoading(true);
    }

    private void hideLoadingMobile() {
        view.onLoading(false);
    }

    /**
     * Shared by requestMobileVerification and requestEmailRemoval.
     */
    private void handleMobileError(Throwable pError) {
        view.onNetworkFailure(pError.getMessage(), false);
    }

    private void showLoadingOnboarding(Subscription d) {
        view.onLoading(true);
    }

    private void hideLoadingOnboarding() {
        view.onLoading(false);
    }

    private void handleOnboardingError(Throwable pError) {
        view.onNetworkFailure(pError.getMessage(), false);
    }

    private void showLoadingOnboardingStatus(Subscription d) {
        view.onLoading(true);
    }

    private void hideLoadingOnboardingStatus() {
        view.onLoading(false);
    }

    private void handleOnboardingStatusError(Throwable pError) {
        view.onNetworkFailure(pError.getMessage(), false);
    }

    private void showLoadingPhoneUpdate(Subscription d) {
        view.onLoading(true);
    }

    private void hideLoadingPhoneUpdate() {
        view.onLoading(false);
    }

    /**
     * Shared by requestPhoneUpdate and requestEmailReplacement.
     */
    private void handlePhoneUpdateError(Throwable pError) {
        view.onNetworkFailure(pError.getMessage(), false);
    }

    private void showLoadingInfoValidation(Subscription d) {
        view.onLoading(true);
    }

    private void hideLoadingInfoValidation() {
        view.onLoading(false);
    }

    private void handleInfoValidationError(Throwable pError) {
        view.onNetworkFailure(pError.getMessage(), false);
    }

    private void showLoadingCodeVerification(Subscription d) {
        view.onLoading(true);
    }

    private void hideLoadingCodeVerification() {
        view.onLoading(false);
    }

    /**
     * Reached only from requestCodeVerification.
     */
    private void handleCodeVerificationError(Throwable pError) {
        view.onNetworkFailure(pError.getMessage(), false);
    }

}
