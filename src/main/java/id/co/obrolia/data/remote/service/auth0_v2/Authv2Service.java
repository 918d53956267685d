/*
 * Declares the Retrofit calls for login, one-time-code, session, profile and social-account flows
 * against one identity server. Each call emits a single Response through a Flowable. Many methods
 * share a path and differ only in response type or in what the caller puts in the headers, body
 * and query. For example, nine methods POST to realms/tsel/authenticate and three to
 * profiles/update/registerOTPValidation. Because every result is wrapped in Response, non-2xx
 * replies reach the subscriber as values to check, and only transport or conversion failures end
 * the stream with an error.
 */
package id.co.obrolia.data.remote.service.auth0_v2;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.auth0_v2.AuthenticationResponse;
import id.co.obrolia.data.remote.response.auth0_v2.ChangeAttributeResponse;
import id.co.obrolia.data.remote.response.auth0_v2.LoginResponse;
import id.co.obrolia.data.remote.response.auth0_v2.OnboardingResponse;
import id.co.obrolia.data.remote.response.auth0_v2.RequestAdditionalInfoResponse;
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;
import id.co.obrolia.data.remote.response.auth0_v2.SubmitPasscodeRequest;
import id.co.obrolia.data.remote.response.auth0_v2.SubmitPasscodeRequestV3;
import id.co.obrolia.data.remote.response.auth0_v2.ValidateAdditionalInfoResponse;
import id.co.obrolia.data.remote.response.forgot_password_v2.RequestForgotPasswordResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;
import id.co.obrolia.data.remote.response.profile.UpdateProfileCiamRequest;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Authv2Service {

    /**
     * The three login methods send identical requests: the header map plus the authIndexType and
     * authIndexValue query pair. They differ only in whether the reply is read as
     * AuthenticationResponse or LoginResponse.
     */
    @POST("realms/tsel/authenticate")
    Flowable<Response<AuthenticationResponse>> loginWithEmail(@HeaderMap HashMap<String, String> header,
                                                         @Query("authIndexType") String type,
                                                         @Query("authIndexValue") String value);

    @POST("realms/tsel/authenticate")
    Flowable<Response<LoginResponse>> loginWithPhoneNumber(
            @HeaderMap HashMap<String, String> header,
            @Query("authIndexType") String type,
            @Query("authIndexValue") String value);

    @POST("realms/tsel/authenticate")
    Flowable<Response<LoginResponse>> loginWithSocmed(
            @HeaderMap HashMap<String, String> header,
            @Query("authIndexType") String type,
            @Query("authIndexValue") String value);

    /**
     * The body is typed Object, so any value the configured converter can serialize is accepted.
     * requestOtpToEmail and validateCode POST to this same path with a string map body or with no
     * body.
     */
    @POST("profiles/onboarding")
    Flowable<Response<OnboardingResponse>> requestOnboarding(@HeaderMap HashMap<String, String> header, @Body Object request);

    /**
     * Each entry of appsIdQuery becomes a query parameter. Retrofit throws if the map holds a null
     * key or a null value.
     */
    @GET("profiles/me")
    Flowable<Response<ProfileCiamResponse>> getProfileSpecific(
            @HeaderMap HashMap<String, String> header,
            @QueryMap HashMap<String,String> appsIdQuery);

    /**
     * The whole list is serialized as one body, so several attribute updates travel in a single
     * request. An empty list still sends the request.
     */
    @POST("profiles/update/managed/users")
    Flowable<Response<ProfileCiamResponse>> updateProfileCIAM(
            @HeaderMap HashMap<String, String> header,
            @Body ArrayList<UpdateProfileCiamRequest> request
    );

    /**
     * Carries the passcode in the body, next to the query pair. resendOtp has the same request
     * shape and only reads the reply as LoginResponse.
     */
    @POST("realms/tsel/authenticate")
    Flowable<Response<AuthenticationResponse>> submitPasscode(
            @HeaderMap HashMap<String, String> header,
            @Body SubmitPasscodeRequest request,
            @Query("authIndexType") String authIndexType,
            @Query("authIndexValue") String authIndexValue
    );

    /**
     * The only method here whose header parameter is a plain Map, so any Map implementation can be
     * passed rather than only a HashMap.
     */
    @POST("realms/tsel/authenticate")
    Flowable<Response<AuthenticationResponse>> submitPhoneNumber(
            @HeaderMap Map<String, String> header,
            @Body SubmitPasscodeRequestV3 phoneNumberRequest,
            @Query("authIndexType") String authIndexType,
            @Query("authIndexValue") String authIndexValue
    );

    @POST("realms/tsel/authenticate")
    Flowable<Response<LoginResponse>> resendOtp(
            @HeaderMap HashMap<String, String> header,
            @Body SubmitPasscodeRequest request,
            @Query("authIndexType") String type,
            @Query("authIndexValue") String value);

    /**
     * All four token parameters go in the query string, not in a form body. A null argument makes
     * Retrofit drop that parameter rather than send it empty.
     */
    @POST("oauth2/realms/tsel/access_token")
    Flowable<Response<SessionTokenResponse>> getSessionToken(@HeaderMap HashMap<String, String> headers,
                                                        @Query("grant_type") String grantType,
                                                        @Query("redirect_uri") String redirect_uri,
                                                        @Query("code") String code,
                                                        @Query("client_id") String clientId);

    /**
     * Each element of the HashSet is sent as its own Cookie header, in HashSet iteration order,
     * which is unspecified.
     */
    @POST("sessions")
    Flowable<Response<ValidateAdditionalInfoResponse>> logout(
            @Header("AM-CLIENTID") String clientId,
            @Header("Cookie") HashSet<String> sessionToken,
            @Query("_action") String action
    );

    /**
     * The reply is kept as a raw ResponseBody rather than converted, so the caller reads the body
     * or the Response headers itself and must close the body. The cookie set becomes separate
     * Cookie headers, as in logout.
     */
    @GET("oauth2/realms/tsel/authorize")
    Flowable<Response<ResponseBody>> getSessionCode(@Header("Cookie") HashSet<String> header,
                                                @Query("client_id") String clientId,
                                                @Query("redirect_uri") String redirectUri,
                                                @Query("response_type") String responseType,
                                                @Query("nonce") String nonce,
                                                @Query("scope") String scope,
                                                @Query("csrf") String csrf);

    /**
     * Sends only headers and the query pair. submitLinkWithSocmed posts to the same path with a
     * query map and a body instead.
     */
    @POST("realms/tsel/social/link")
    Flowable<Response<LoginResponse>> linkWithSocmed(
            @HeaderMap HashMap<String, String> header,
            @Query("authIndexType") String authIndexType,
            @Query("authIndexValue") String authIndexValue);


    /**
     * This and the following profile update calls take no body and no query, so all input must be
     * in the header map. Four methods share this path; all but resendOtpUpdate also share the same
     * response type.
     */
    @POST("profiles/update/attribute")
    Flowable<Response<ChangeAttributeResponse>> verifyAttribute(@HeaderMap HashMap<String, String> header);

    @POST("profiles/update/attributeOldValueValidation")
    Flowable<Response<ValidateAdditionalInfoResponse>> changePassword(@HeaderMap HashMap<String, String> header);

    @POST("profiles/onboarding")
    Flowable<Response<OnboardingResponse>> requestOtpToEmail(@HeaderMap HashMap<String, String> header, @Body Map<String, String> request);

    /**
     * The three registerOTPValidation methods send identical header-only requests and differ only
     * in response type, so the header values the caller sets are the only thing telling them
     * apart.
     */
    @POST("profiles/update/registerOTPValidation")
    Flowable<Response<ValidateAdditionalInfoResponse>> validateAdditionalInfo(@HeaderMap HashMap<String, String> header);

    @POST("profiles/update/registerOTPValidation")
    Flowable<Response<RequestAdditionalInfoResponse>> addAdditionalInfo(@HeaderMap HashMap<String, String> header);

    @POST("profiles/update/registerOTPValidation")
    Flowable<Response<OnboardingResponse>> resendOtpNewRegister(@HeaderMap HashMap<String, String> header);

    @POST("profiles/update/attribute")
    Flowable<Response<OnboardingResponse>> resendOtpUpdate(@HeaderMap HashMap<String, String> header);

    /**
     * requestForgotPassword, validateForgotPassword and submitNewValueForgotPassword all POST
     * headers alone to forgotEmailValidation.
     */
    @POST("profiles/update/forgotEmailValidation")
    Flowable<Response<RequestForgotPasswordResponse>> requestForgotPassword(@HeaderMap HashMap<String, String> header);

    @POST("profiles/update/forgotEmailValidation")
    Flowable<Response<RequestAdditionalInfoResponse>> validateForgotPassword(@HeaderMap HashMap<String, String> header);

    @POST("profiles/update/forgotEmailValidation")
    Flowable<Response<BaseResponse>> submitNewValueForgotPassword(@HeaderMap HashMap<String, String> header);

    @POST("profiles/update/attribute")
    Flowable<Response<ChangeAttributeResponse>> changeAttribute(@HeaderMap HashMap<String, String> header);

    @POST("profiles/update/attribute")
    Flowable<Response<ChangeAttributeResponse>> submitNewAttribute(@HeaderMap HashMap<String, String> header);

    /**
     * Posts to the onboarding path with no body, unlike requestOnboarding and requestOtpToEmail,
     * and reads the reply as AuthenticationResponse.
     */
    @POST("profiles/onboarding")
    Flowable<Response<AuthenticationResponse>> validateCode(@HeaderMap HashMap<String, String> header);

    /**
     * Sends its details in an Object body with no query parameters.
     */
    @POST("realms/tsel/social/unlink")
    Flowable<Response<LoginResponse>> unlinkSocmed(
            @HeaderMap HashMap<String, String> header,
            @Body Object request
    );

    @POST("realms/tsel/social/link")
    Flowable<Response<LoginResponse>> submitLinkWithSocmed(
            @HeaderMap HashMap<String, String> header,
            @QueryMap HashMap<String, String> authCallbackQuery,
            @Body Object request
    );

    /**
     * The three social submit methods have identical parameter shapes on the authentication path;
     * only the body object the caller builds differs.
     */
    @POST("realms/tsel/authenticate")
    Flowable<Response<AuthenticationResponse>> submitFacebook(@HeaderMap HashMap<String, String> headers, @Body Object facebookRequest, @QueryMap HashMap<String, String> authCallbackQuery);

    @POST("realms/tsel/authenticate")
    Flowable<Response<AuthenticationResponse>> submitTwitter(@HeaderMap HashMap<String, String> headers, @Body Object twitterRequest, @QueryMap HashMap<String, String> authCallbackQuery);

    @POST("realms/tsel/authenticate")
    Flowable<Response<AuthenticationResponse>> submitGoogle(@HeaderMap HashMap<String, String> headers, @Body Object twitterRequest, @QueryMap HashMap<String, String> authCallbackQuery);

}
