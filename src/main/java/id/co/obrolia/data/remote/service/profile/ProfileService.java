/*
 * Retrofit endpoint declarations for profile, preference, reseller, referral, one-time-password
 * session, game info, cloud gaming and badge calls. Each method returns a Flowable wrapping the
 * raw Response around the shared BaseResponse envelope, so the caller checks the status code and
 * body itself, and each subscription issues a new request. Authentication is passed per call,
 * either as a single Authorization header or inside a header map, while the token, OTP and
 * non-login calls take no such header. Several paths are reached through more than one method with
 * different verbs or body encodings.
 */
package id.co.obrolia.data.remote.service.profile;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.auth0_v2.LoginResponse;
import id.co.obrolia.data.remote.response.auth0_v2.OnboardingResponse;
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;
import id.co.obrolia.data.remote.response.garviria.CloudGamingGameplayResponse;
import id.co.obrolia.data.remote.response.garviria.CloudGamingSubscriptionResponse;
import id.co.obrolia.data.remote.response.game.GameInfoRequest;
import id.co.obrolia.data.remote.response.game.GameInfoResponse;
import id.co.obrolia.data.remote.response.game.check.CheckGameInfoRemoteResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGenreRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGenreResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostSaveCollectiveRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostSaveCollectiveResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostTagsRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostTagsResponse;
import id.co.obrolia.data.remote.response.profile.ProfileResponse;
import id.co.obrolia.data.remote.response.profile.ProfileVerifyEmailResponse;
import id.co.obrolia.data.remote.response.rank_leaderboard.ProfileBadgeResponse;
import id.co.obrolia.data.remote.response.referral.LeaderBoardResponse;
import id.co.obrolia.data.remote.response.referral.MyReferralResponse;
import id.co.obrolia.data.remote.response.referral.ReferralGenerateResponse;
import id.co.obrolia.data.remote.response.referral.ReferralInstallResponse;
import id.co.obrolia.data.remote.response.referral.ReferralLoginResponse;
import id.co.obrolia.data.remote.response.register.CheckIdentityRequest;
import id.co.obrolia.data.remote.response.register.CheckIdentityResponse;
import id.co.obrolia.data.remote.response.register.CheckUsernameResponse;
import id.co.obrolia.data.remote.response.reseller.register.ResellerCheckStatusRegistrationResponse;
import id.co.obrolia.data.remote.response.reseller.register.ResellerRegistrationResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ProfileService {

    /**
     * Form-encoded POST whose single field carries the event name; the raw BaseResponse leaves the
     * payload untyped.
     */
    @FormUrlEncoded
    @POST("api/v1/profile/pes-user-action")
    Flowable<Response<BaseResponse>> trackUserLogin(
            @Header("Authorization") String auth,
            @Field("event") String event
    );

    /**
     * First of several methods sharing the preference save path; the request class decides which
     * JSON body the converter writes and the response type decides how the reply is parsed.
     */
    @POST("api/v1/preference/save")
    Flowable<Response<BaseResponse<PreferredPostTagsResponse>>> savePreferenceTags(
            @HeaderMap Map<String, String> headers,
            @Body PreferredPostTagsRequest request
    );

    /**
     * Same path and response type as the overload below; Java picks between them by the static
     * type of the body argument.
     */
    @POST("api/v1/preference/save")
    Flowable<Response<BaseResponse<PreferredPostGamesResponse>>> savePreferenceGames(
            @HeaderMap Map<String, String> headers,
            @Body PreferredPostGamesRequest requestModel
    );

    /**
     * Map overload that lets callers send an ad-hoc key/value body instead of the request class.
     */
    @POST("api/v1/preference/save")
    Flowable<Response<BaseResponse<PreferredPostGamesResponse>>> savePreferenceGames(
            @HeaderMap Map<String, String> headers,
            @Body Map<String, String> requestModel
    );

    /**
     * Unlike its siblings this one uses PUT on the same save path.
     */
    @PUT("api/v1/preference/save")
    Flowable<Response<BaseResponse<PreferredPostSaveCollectiveResponse>>> savePreferenceCollective(
            @HeaderMap Map<String, String> headers,
            @Body PreferredPostSaveCollectiveRequest requestModel
    );

    /**
     * Platform variant, parsed into the same response class that getPreferencePlatform returns.
     */
    @POST("api/v1/preference/save")
    Flowable<Response<BaseResponse<PreferredPostPlatformResponse>>> savePreferencePlatform(
            @HeaderMap Map<String, String> headers,
            @Body PreferredPostPlatformRequest requestModel
    );

    /**
     * Genre variant, paired with getPreferenceGenre for reading.
     */
    @POST("api/v1/preference/save")
    Flowable<Response<BaseResponse<PreferredPostGenreResponse>>> savePreferenceGenre(
            @HeaderMap Map<String, String> headers,
            @Body PreferredPostGenreRequest requestModel
    );

    /**
     * The read endpoints below take the token as one header; Retrofit omits a header whose value
     * is null.
     */
    @GET("api/v1/preference/platform")
    Flowable<Response<BaseResponse<PreferredPostPlatformResponse>>> getPreferencePlatform(
            @Header("Authorization") String auth
    );

    @GET("api/v1/preference/tags")
    Flowable<Response<BaseResponse<PreferredPostTagsResponse>>> getPreferenceTags(
            @Header("Authorization") String auth
    );

    /**
     * PUT on the profile save path with a JSON map body, whereas saveProfileFindTeammate sends the
     * same shape by POST.
     */
    @PUT("api/v1/profile/save")
    Flowable<Response<BaseResponse<ProfileResponse>>> editProfileFindTeammate(
            @Header("Authorization") String auth,
            @Body Map<Object, Object> map
    );

    @GET("api/v1/preference/games")
    Flowable<Response<BaseResponse<PreferredPostGamesResponse>>> getPreferenceGames(
            @Header("Authorization") String auth
    );

    @GET("api/v1/preference/genre")
    Flowable<Response<BaseResponse<PreferredPostGenreResponse>>> getPreferenceGenre(
            @Header("Authorization") String auth
    );

    @POST("api/v1/profile/save")
    Flowable<Response<BaseResponse<ProfileResponse>>> saveProfileFindTeammate(
            @Header("Authorization") String auth,
            @Body Map<Object, Object> map
    );

    /**
     * Declares no body parameter, so only the header goes with the request.
     */
    @POST("api/v1/profile/save")
    Flowable<Response<BaseResponse<ProfileResponse>>> createProfileSocial(
            @Header("Authorization") String auth
    );

    /**
     * Form-encoded variant of the save path: each map entry becomes one URL-encoded field.
     */
    @FormUrlEncoded
    @POST("api/v1/profile/save")
    Flowable<Response<BaseResponse<ProfileResponse>>> createNewProfile(
            @Header("Authorization") String auth,
            @FieldMap Map<String, String> fields
    );

    /**
     * Multipart variant of the save path taking a header map instead of a single token; Retrofit
     * rejects a null header map or part map.
     */
    @Multipart
    @POST("api/v1/profile/save")
    Flowable<Response<BaseResponse<ProfileResponse>>> saveProfile(
            @HeaderMap Map<String, Object> headers,
            @PartMap Map<String, RequestBody> map,
            @Part MultipartBody.Part imageUrl,
            @Part MultipartBody.Part bannerUrl
    );

    /**
     * Reads reseller registration status; requestReseller below submits a role id.
     */
    @GET("api/v1/reseller-status")
    Flowable<Response<BaseResponse<ResellerCheckStatusRegistrationResponse>>> checkStatus(
            @Header("Authorization") String auth
    );

    @FormUrlEncoded
    @POST("api/v1/reseller")
    Flowable<Response<BaseResponse<ResellerRegistrationResponse>>> requestReseller(
            @Header("Authorization") String auth,
            @Field("roleId") String roleId
    );

    /**
     * Sends the id of the account to link as the primaryUserId form field; the reply payload is
     * untyped.
     */
    @FormUrlEncoded
    @POST("api/v1/profile/linking")
    Flowable<Response<BaseResponse>> linkingAccount(
            @Header("Authorization") String auth,
            @Field("primaryUserId") String id
    );

    @POST("api/v1/profile/verifiy-email")
    Flowable<Response<BaseResponse<ProfileVerifyEmailResponse>>> verifiedEmail(
            @Header("Authorization") String auth
    );

    /**
     * Same profile read path as LumenService.getProfile, but parsed into ProfileResponse.
     */
    @GET("api/v1/profile/get")
    Flowable<Response<BaseResponse<ProfileResponse>>> getProfile(
            @Header("Authorization") String auth
    );

    /**
     * Form-encoded save that sends only the userName field, reusing the profile save path.
     */
    @FormUrlEncoded
    @POST("api/v1/profile/save")
    Flowable<Response<BaseResponse<ProfileResponse>>> updateUsername(
            @Header("Authorization") String auth,
            @Field("userName") String userName
    );

    /**
     * Headers come as a map, so the caller assembles authorization and any extra headers.
     */
    @GET("api/v1/user-badge-achievements")
    Flowable<Response<BaseResponse<ProfileBadgeResponse>>> getProfileBadges(
            @HeaderMap Map<String, String> headers
    );

    /**
     * The type string fills the {type} path segment; each query map entry becomes a query
     * parameter via its toString, and a null value makes Retrofit throw.
     */
    @GET("api/v1/type-detail/{type}")
    Flowable<Response<BaseResponse<ProfileBadgeResponse>>> getBadgesList(
            @Path("type") String type,
            @QueryMap Map<String, Object> map
    );

    /**
     * An explicit Content-Type header replaces the media type the converter would give the body;
     * no Authorization header is sent.
     */
    @POST("api/v1/profile/check-identity")
    Flowable<Response<BaseResponse<CheckIdentityResponse>>> checkIdentity(
            @Header("Content-Type") String contentType,
            @Body CheckIdentityRequest body
    );

    /**
     * The three password values go as separate URL-encoded form fields; the reply reuses
     * CheckIdentityResponse.
     */
    @FormUrlEncoded
    @POST("api/v1/profile/change-password")
    Flowable<Response<BaseResponse<CheckIdentityResponse>>> changePassword(
            @Header("Authorization") String auth,
            @Field("oldPassword") String oldPassword,
            @Field("password") String password,
            @Field("passwordConfirmation") String passwordConfirmation
    );

    /**
     * Body declared as Object, so the converter serializes whatever the caller passes;
     * Content-Type is set explicitly as in checkIdentity.
     */
    @POST("api/v1/profile/check-username")
    Flowable<Response<BaseResponse<CheckUsernameResponse>>> checkUsername(
            @Header("Content-Type") String contentType,
            @Body Object body
    );

    /**
     * Payload is a JSON array parsed into a list.
     */
    @GET("api/v1/referral/my-referral")
    Flowable<Response<BaseResponse<List<MyReferralResponse>>>> myReferral(
            @Header("Authorization") String auth
    );

    @GET("api/v1/referral/leaderboards")
    Flowable<Response<BaseResponse<List<LeaderBoardResponse>>>> leaderBoard(
            @Header("Authorization") String auth
    );

    /**
     * Sends no Authorization header; each field map value is converted with toString, and a null
     * key or value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("api/v1/referral/install")
    Flowable<Response<BaseResponse<ReferralInstallResponse>>> installReferral(
            @FieldMap Map<String, Object> fields
    );

    /**
     * Same field map rules as installReferral, with the token header added.
     */
    @FormUrlEncoded
    @POST("api/v1/referral/firstlogin")
    Flowable<Response<BaseResponse<ReferralLoginResponse>>> loginReferral(
            @Header("Authorization") String auth,
            @FieldMap Map<String, Object> fields
    );

    /**
     * PUT with no body parameter; the token header is the only input.
     */
    @PUT("api/v1/referral/generate")
    Flowable<Response<BaseResponse<ReferralGenerateResponse>>> generateReferralCode(
            @Header("Authorization") String auth
    );

    /**
     * The session calls below send a string map as the JSON body and carry no Authorization
     * header.
     */
    @POST("api/v2/user/get-access")
    Flowable<Response<BaseResponse<SessionTokenResponse>>> getAccessToken(
            @Body Map<String, String> jsonKey
    );

    /**
     * Onboarding variant, parsed into OnboardingResponse rather than LoginResponse.
     */
    @POST("api/v2/user/onboard-send-otp")
    Flowable<Response<BaseResponse<OnboardingResponse>>> sendOtpOnboard(
            @Body Map<String, String> jsonKey
    );
    /**
     * sendOtpLogin and resendOtpLogin share LoginResponse, so one parser handles both replies.
     */
    @POST("api/v2/user/send-otp")
    Flowable<Response<BaseResponse<LoginResponse>>> sendOtpLogin(
            @Body Map<String, String> jsonKey
    );

    @POST("api/v2/user/resend-otp")
    Flowable<Response<BaseResponse<LoginResponse>>> resendOtpLogin(
            @Body Map<String, String> jsonKey
    );

    /**
     * Body declared as Object, so the caller decides the shape the converter serializes; the reply
     * is a SessionTokenResponse like getAccessToken's.
     */
    @POST("api/v2/user/refresh-token")
    Flowable<Response<BaseResponse<SessionTokenResponse>>> refreshToken(
            @Body Object body
    );


    //== region GAME INFO
    @GET("api/v1/check-game-info")
    Flowable<Response<BaseResponse<CheckGameInfoRemoteResponse>>> getGameInfoStatus(
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object> queries
    );

    /**
     * Path, query map and header map may appear in any order in the signature; Retrofit fills {id}
     * by name.
     */
    @GET("api/v1/friend-game-info/{id}")
    Flowable<Response<BaseResponse<GameInfoResponse>>> getFriendGameInfo(
            @Path("id") String friendId,
            @QueryMap Map<String, Object> queries,
            @HeaderMap Map<String, String> headers
            );

    /**
     * Returns the list wrapper GameInfoResponse, while getMyGame returns a single nested GameInfo.
     */
    @GET("api/v1/user-game-info")
    Flowable<Response<BaseResponse<GameInfoResponse>>> getMyGamesList(
            @QueryMap Map<String, Object> queries,
            @HeaderMap Map<String, String> headers
    );

    @GET("api/v1/user-game-info/{id}")
    Flowable<Response<BaseResponse<GameInfoResponse.GameInfo>>> getMyGame(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    /**
     * DELETE with an untyped reply payload; a null id makes Retrofit throw before sending.
     */
    @DELETE("api/v1/user-game-info/{id}")
    Flowable<Response<BaseResponse>> removeMyGames(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Multipart add: each request map entry is a text part and each list element is appended as
     * its own file part, so several images go in one call; an empty list adds no file parts.
     */
    @Multipart
    @POST("api/v1/user-game-info")
    Flowable<Response<BaseResponse<GameInfoResponse.GameInfo>>> addMyGames(
            @HeaderMap Map<String, String> headers,
            @PartMap Map<String, RequestBody> request,
            @Part() List<MultipartBody.Part> gameImageUrl
    );

    /**
     * Multipart edit uses POST on the item path, while updateMyGames below sends JSON by PUT to
     * the same path.
     */
    @Multipart
    @POST("api/v1/user-game-info/{id}")
    Flowable<Response<BaseResponse<GameInfoResponse.GameInfo>>> editMyGames(
            @Path("id") String id,
            @HeaderMap Map<String, String> headers,
            @PartMap Map<String, RequestBody> request,
            @Part() List<MultipartBody.Part> gameImageUrl
    );

    /**
     * JSON overload of addMyGames: same path, but the body is a GameInfoRequest and the parameter
     * order is reversed, so overload resolution relies on the argument types.
     */
    @POST("api/v1/user-game-info")
    Flowable<Response<BaseResponse>> addMyGames(
            @Body GameInfoRequest request,
            @HeaderMap Map<String, String> headers
    );

    @PUT("api/v1/user-game-info/{id}")
    Flowable<Response<BaseResponse<GameInfoResponse.GameInfo>>> updateMyGames(
            @Path("id") String id,
            @Body GameInfoRequest request,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Non-login counterpart of getFriendGameInfo: different path and no header map.
     */
    @GET("api/v1/profile/get-game-info-friend/{id}")
    Flowable<Response<BaseResponse<GameInfoResponse>>> getFriendGameInfoNonLogin(
            @Path("id") String friendId,
            @QueryMap Map<String, Object> queries
    );
    //== endregion

    //== region CLOUD GAMING
    @GET("api/v1/garviria/{vendor}/subscription")
    Flowable<Response<BaseResponse<CloudGamingSubscriptionResponse>>> getUserCloudGamingSubscription(
            @Path("vendor") String vendorName,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Two path segments filled by name, vendor then id in the URL regardless of parameter order;
     * query values here are strings only.
     */
    @GET("api/v1/garviria/{vendor}/gameplay/{id}")
    Flowable<Response<BaseResponse<CloudGamingGameplayResponse>>> getCloudGamingGameplay(
            @Path("id") String id,
            @Path("vendor") String vendorName,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, String> queries
    );
    //== endregion

    //== region Badge
    @GET("api/v1/friend-badge-achievements/{id}")
    Flowable<Response<BaseResponse<ProfileBadgeResponse>>> getFriendUserBadge(
            @Path("id") String userId,
            @HeaderMap Map<String, String> headers
    );

    /**
     * Non-login badge read: only the user id in the path, no headers.
     */
    @GET("api/v1/profile/get-badges-friend/{id}")
    Flowable<Response<BaseResponse<ProfileBadgeResponse>>> getFriendUserBadgeNonLogin(
            @Path("id") String userId
    );
    //== endregion
}
