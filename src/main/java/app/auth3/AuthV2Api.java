/*
 * Builds the requests for an account service: email login, linking and unlinking social accounts,
 * forgot-password, profile attributes, password change, OTP resend, logout and session code. Each
 * public method packs its arguments into header maps, and for the link and unlink calls into body
 * maps as well. Where the endpoint needs it, the method adds the client id from BaseConfig, then
 * hands everything to the one injected Authv2Service. The methods keep no state between calls, so
 * they can be called in any order. Results arrive as Flowable streams of Retrofit Response
 * objects, so an HTTP error status comes back as a Response item rather than as a stream error.
 */
package app.auth3;

import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.auth0_v2.AuthenticationResponse;
import id.co.obrolia.data.remote.response.auth0_v2.ChangeAttributeResponse;
import id.co.obrolia.data.remote.response.auth0_v2.LoginResponse;
import id.co.obrolia.data.remote.response.auth0_v2.OnboardingResponse;
import id.co.obrolia.data.remote.response.auth0_v2.RequestAdditionalInfoResponse;
import id.co.obrolia.data.remote.response.auth0_v2.ValidateAdditionalInfoResponse;
import id.co.obrolia.data.remote.response.forgot_password_v2.RequestForgotPasswordResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.data.remote.service.auth0_v2.Authv2Service;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

/**
 * The class holds only the injected service, so sharing one instance under this scope carries no
 * per-call state across callers.
 */
@Singleton
public class AuthV2Api {

    /**
     * Every method forwards to exactly one Authv2Service call. It then chains the I/O scheduler,
     * 60 seconds and the main-thread scheduler onto the result; keep that chain alike when adding
     * endpoints.
     */
    private Authv2Service authService;

    /**
     * The injector supplies the service here, and AuthV2ApiProvider.newInstance also calls this
     * constructor directly.
     */
    @Inject
    public AuthV2Api(Authv2Service authService) {
        this.authService = authService;
    }


    /**
     * The email and password travel as request headers, not in a body, together with the
     * configured client id and the caller's device id. The strings "service" and "emailLogin" are
     * fixed for this login path.
     */
    public io.reactivex.Flowable<retrofit2.Response<AuthenticationResponse>> loginWithEmail(String email, String password,
                                                                                       String deviceId) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("AM-MAIL", email);
        headers.put("AM-PASSWORD", password);
        headers.put("AM-CLIENTID", BaseConfig.authV2ClientId());
        headers.put("DeviceID", deviceId);

        // subscribeOn comes before timeout so the call runs on the I/O pool while the 60-second
        // clock runs. Flowable.timeout signals a TimeoutException if no Response arrives in time.
        // Placing observeOn last moves both the Response and any error, the timeout included, onto
        // the Android main thread.
        return this.authService.loginWithEmail(headers, "service", "emailLogin")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The clientId argument is used as the bearer credential. type is passed through unchanged as
     * the service's third argument, next to the fixed "service" value.
     */
    public io.reactivex.Flowable<retrofit2.Response<LoginResponse>> linkSocmed(String type, String clientId) {

        HashMap<String, String> headers = new HashMap<>();
        // String concatenation turns a null clientId into the literal header value "Bearer null"
        // instead of failing locally. The same holds for every Bearer header in this class.
        headers.put("Authorization", "Bearer " + clientId);
        headers.put("Accept-API-Version", "resource=2.1, protocol=1.0");

        return this.authService.linkWithSocmed(headers, "service", type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The address goes in a header named email and AM-SEND is fixed to otp. No bearer credential
     * or password is sent at this step.
     */
    public io.reactivex.Flowable<retrofit2.Response<RequestForgotPasswordResponse>> requestForgotPassword(String email) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("email", email);
        headers.put("AM-CLIENTID", BaseConfig.authV2ClientId());
        headers.put("AM-SEND", "otp");
        return this.authService.requestForgotPassword(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The session cookies are passed as a set, with the client id and the fixed "logout" argument.
     * No header map is built here.
     */
    public io.reactivex.Flowable<retrofit2.Response<ValidateAdditionalInfoResponse>> logout(HashSet<String> cookie) {

        return this.authService.logout(BaseConfig.authV2ClientId(), cookie, "logout")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Header names here are lower case while some methods use Authorization. HTTP header names are
     * case-insensitive, so both forms mean the same header.
     */
    public io.reactivex.Flowable<retrofit2.Response<ChangeAttributeResponse>> changeAttribute(String type, String value, String clientId) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + clientId);
        headers.put("am-clientid", BaseConfig.authV2ClientId());
        headers.put("channelType", type);
        headers.put("channelValue", value);
        return this.authService.changeAttribute(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * This hits the same service method as addAdditionalInfoWithPassword but sends no password and
     * no DG-IDENTITY header. type and value go out as attributeType and attributeValue.
     */
    public io.reactivex.Flowable<retrofit2.Response<RequestAdditionalInfoResponse>> addAdditionalInfo(String type, String value, String clientId) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + clientId);
        headers.put("attributeType", type);
        headers.put("attributeValue", value);
        headers.put("am-clientid", BaseConfig.authV2ClientId());
        return this.authService.addAdditionalInfo(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * fields goes into a separate parameter map under the key _fields rather than into a header,
     * and Cache-Control: no-cache is added alongside the bearer credential.
     */
    public io.reactivex.Flowable<retrofit2.Response<ProfileCiamResponse>> getProfile(String fields, String clientId) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + clientId);
        headers.put("Cache-Control", "no-cache");

        HashMap<String, String> params = new HashMap<>();
        params.put("_fields", fields);
        return this.authService.getProfileSpecific(headers, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The cookies, client id, a fixed callback address, "code", "true", the configured scope and
     * the token are sent as separate service arguments. The double cast through the raw Flowable
     * type only changes the static type to Flowable<Response<String>>. Nothing is converted at
     * runtime.
     */
    public io.reactivex.Flowable<Response<String>> getSessionCode(String token, HashSet<String> cookie) {
        return (io.reactivex.Flowable<Response<String>>) (io.reactivex.Flowable) this.authService.getSessionCode(cookie, BaseConfig.authV2ClientId(), "https://portal.example/new-callback", "code", "true", BaseConfig.authV2Scope(), token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Only the bearer credential and the two codes are sent, and no client id header is added.
     */
    public io.reactivex.Flowable<retrofit2.Response<ValidateAdditionalInfoResponse>> validateAdditionalInfo(String clientId, String otpCode, String token) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + clientId);
        headers.put("token", otpCode);
        headers.put("code", token);
        return this.authService.validateAdditionalInfo(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The headers are the same three as in validateAdditionalInfo, but the parameter order
     * differs. otpCode comes first here and second there, so check argument order when switching
     * between the two.
     */
    public io.reactivex.Flowable<Response<ChangeAttributeResponse>> verifyAttribute(String otpCode, String clientId, String token) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + clientId);
        headers.put("token", otpCode);
        headers.put("code", token);
        return this.authService.verifyAttribute(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    public io.reactivex.Flowable<Response<RequestAdditionalInfoResponse>> addAdditionalInfoWithPassword(String type, String value, String clientId, String passphrase) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + clientId);
        headers.put("attributeType", type);
        headers.put("attributeValue", value);
        headers.put("password", passphrase);
        headers.put("am-clientid", BaseConfig.authV2ClientId());
        // type.equals throws NullPointerException on a null type before any request is built. Only
        // the exact, case-sensitive "phoneNumber" adds DG-IDENTITY. For example, type
        // "phoneNumber" with value "12345" sends 12345 in both attributeValue and DG-IDENTITY,
        // while type "email" sends the value only in attributeValue.
        if (type.equals("phoneNumber")) {
            headers.put("DG-IDENTITY", value);
        }
        return this.authService.addAdditionalInfo(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * attributeType is fixed to password, so this call only ever sets a new password. The
     * Content-Type header names form encoding, yet every value travels as a header. No
     * Authorization header is sent: the token and the client id are the only identifiers.
     */
    public io.reactivex.Flowable<Response<BaseResponse>> submitNewValueForgotPassword(String token, String newValueAttribute) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("token", token);
        headers.put("attributeType", "password");
        headers.put("attributeNewValue", newValueAttribute);
        headers.put("AM-CLIENTID", BaseConfig.authV2ClientId());
        return this.authService.submitNewValueForgotPassword(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The token and the OTP, the OTP under the header name code, are sent with the client id. Like
     * the other forgot-password calls, this one carries no Authorization header.
     */
    public io.reactivex.Flowable<Response<RequestAdditionalInfoResponse>> validateForgotPassword(String token, String otp) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", token);
        headers.put("code", otp);
        headers.put("AM-CLIENTID", BaseConfig.authV2ClientId());
        return this.authService.validateForgotPassword(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The old and new values are both sent, as attributeCurrentValue and attributeNewValue, with
     * the caller-chosen attributeType. No client id header is added here.
     */
    public io.reactivex.Flowable<Response<ChangeAttributeResponse>> submitNewAttribute(String token, String clientId, String attributeType, String oldValue, String newValue) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + clientId);
        headers.put("token", token);
        headers.put("attributeType", attributeType);
        headers.put("attributeNewValue", newValue);
        headers.put("attributeCurrentValue", oldValue);
        return this.authService.submitNewAttribute(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The header layout matches submitNewAttribute with attributeType fixed to password. It adds
     * the client id and omits the token.
     */
    public io.reactivex.Flowable<Response<ValidateAdditionalInfoResponse>> changePassword(String clientId, String oldValue, String newValue) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + clientId);
        headers.put("attributeType", "password");
        headers.put("attributeCurrentValue", oldValue);
        headers.put("attributeNewValue", newValue);
        headers.put("am-clientid", BaseConfig.authV2ClientId());
        return this.authService.changePassword(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * resend is fixed to yes. resendOtpUpdate builds exactly the same header map, and the two
     * differ only in which service method receives it.
     */
    public io.reactivex.Flowable<Response<OnboardingResponse>> resendOtpNewRegister(String clientId, String token) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + clientId);
        headers.put("token", token);
        headers.put("resend", "yes");
        return this.authService.resendOtpNewRegister(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The headers are identical to resendOtpNewRegister. Only the target service method differs.
     */
    public io.reactivex.Flowable<Response<OnboardingResponse>> resendOtpUpdate(String clientId, String token) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + clientId);
        headers.put("token", token);
        headers.put("resend", "yes");
        return this.authService.resendOtpUpdate(headers)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * Unlike the other methods, this one sends a JSON body. The map is typed String to Object and
     * holds the single key identType.
     */
    public io.reactivex.Flowable<Response<LoginResponse>> unlinkSocmed(String identityType, String clientId) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + clientId);
        headers.put("Content-Type", "application/json");

        HashMap<String, Object> body = new HashMap<>();
        body.put("identType", identityType);

        return this.authService.unlinkSocmed(headers, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * Two maps repeat the same code, state and index values. body holds only those, while payload
     * also carries the token as authId, a fixed realm and the service name. For code "abc" and
     * state "s1", both maps hold code=abc and state=s1, with authIndexValue google_link.
     */
    public io.reactivex.Flowable<Response<LoginResponse>> submitGoogleLink(String token, String clientId, String code, String state) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + clientId);
        headers.put("Accept-API-Version", "resource=2.1, protocol=1.0");
        headers.put("Content-Type", "application/json");

        HashMap<String, String> body = new HashMap<>();
        body.put("authIndexType", "service");
        body.put("authIndexValue", "google_link");
        body.put("code", code);
        body.put("state", state);

        HashMap<String, String> payload = new HashMap<>();
        payload.put("authId", token);
        payload.put("realm", "tsel");
        payload.put("service", "google_link");
        payload.put("state", state);
        payload.put("code", code);
        payload.put("authIndexType", "service");
        payload.put("authIndexValue", "google_link");

        return this.authService.submitLinkWithSocmed(headers, body, payload)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The shape is the same as submitGoogleLink but uses facebook_link, and the Facebook access
     * token is placed under the code key in both maps.
     */
    public io.reactivex.Flowable<Response<LoginResponse>> submitFacebookLink(String token, String clientId, String accessToken, String state) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + clientId);
        headers.put("Accept-API-Version", "resource=2.1, protocol=1.0");
        headers.put("Content-Type", "application/json");

        HashMap<String, String> body = new HashMap<>();
        body.put("authIndexType", "service");
        body.put("authIndexValue", "facebook_link");
        body.put("code", accessToken);
        body.put("state", state);

        HashMap<String, String> payload = new HashMap<>();
        payload.put("authId", token);
        payload.put("realm", "tsel");
        payload.put("service", "facebook_link");
        payload.put("state", state);
        payload.put("code", accessToken);
        payload.put("authIndexType", "service");
        payload.put("authIndexValue", "facebook_link");

        return this.authService.submitLinkWithSocmed(headers, body, payload)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * oauth_token and oauth_verifier replace the code and state keys in both maps. Everything else
     * matches the other two link submissions.
     */
    public io.reactivex.Flowable<Response<LoginResponse>> submitTwitterLink(String token, String clientId, String oauthToken, String verifier) {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + clientId);
        headers.put("Accept-API-Version", "resource=2.1, protocol=1.0");
        headers.put("Content-Type", "application/json");

        HashMap<String, String> body = new HashMap<>();
        body.put("authIndexType", "service");
        body.put("authIndexValue", "twitter_link");
        body.put("oauth_token", oauthToken);
        body.put("oauth_verifier", verifier);

        HashMap<String, String> payload = new HashMap<>();
        payload.put("authId", token);
        payload.put("realm", "tsel");
        payload.put("service", "twitter_link");
        payload.put("oauth_token", oauthToken);
        payload.put("oauth_verifier", verifier);
        payload.put("authIndexType", "service");
        payload.put("authIndexValue", "twitter_link");

        return this.authService.submitLinkWithSocmed(headers, body, payload)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .timeout(60, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
