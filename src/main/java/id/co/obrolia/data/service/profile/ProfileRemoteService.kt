/*
 * Declares account and profile calls whose paths carry their own api/v1 or api/v2 prefix and
 * resolve against the Retrofit base URL. The OTP, token refresh and login tracking calls return
 * RxJava Observables, and the identity check returns a Flowable. Token fetching, profile saving
 * and the reads are suspending functions. Every call returns the raw Response, so an HTTP error
 * status reaches the caller as a value to check rather than an exception.
 */
package id.co.obrolia.data.service.profile

import id.co.obrolia.data.model.remote.auth.AuthCallbackResponse
import id.co.obrolia.data.model.remote.auth.token.AuthenticationTokenResponse
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.dg_diamond.balance.DgDiamondBalanceResponse
import id.co.obrolia.data.model.remote.profile.ProfileResponse
import id.co.obrolia.data.model.remote.profile.check.ProfileAvailabilityResponse
import id.co.obrolia.data.remote.response.BaseResponse
import io.reactivex.Flowable
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ProfileRemoteService {

    /**
     * Sends its fields form-encoded along with the headers. The reply's data is typed as Any, so
     * no particular shape is parsed.
     */
    @FormUrlEncoded
    @POST("api/v1/profile/pes-user-action")
    fun trackLoginSuccess(
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>,
        @FieldMap fieldMap: Map<String, @JvmSuppressWildcards Any>
    ): Observable<Response<BaseResponse<Any>>>


    @POST("api/v2/user/get-access")
    suspend fun fetchAccessToken(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<AuthenticationTokenResponse>>

    /**
     * Unlike fetchAccessToken, this call is an RxJava Observable rather than a suspending
     * function, so it fits into Rx chains. Like fetchAccessToken, it sends no headers.
     */
    @POST("api/v2/user/refresh-token")
    fun refreshToken(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Observable<Response<BaseResponse<AuthenticationTokenResponse>>>

    @POST("api/v2/user/send-otp")
    fun sendLoginPhoneNumberOtp(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Observable<Response<BaseResponse<AuthCallbackResponse>>>

    @POST("api/v2/user/resend-otp")
    fun resendLoginPhoneNumberOtp(
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Observable<Response<BaseResponse<AuthCallbackResponse>>>

    @FormUrlEncoded
    @POST("api/v1/profile/save")
    suspend fun create(
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>,
        @FieldMap fieldMap: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<ProfileResponse>>

    @POST("api/v1/profile/check-identity")
    fun check(@Body body: Map<String, @JvmSuppressWildcards Any>): Flowable<Response<BaseResponse<ProfileAvailabilityResponse>>>

    @GET("api/v1/profile/get")
    suspend fun fetchProfile(
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseResponse<ProfileResponse>>

    /**
     * The balance comes wrapped in BaseRemoteResponse rather than the BaseResponse the other calls
     * here use, so its envelope is parsed by a different model.
     */
    @GET("api/v1/dg-diamond/get-balance")
    suspend fun fetchDgDiamondBalance(
        @HeaderMap headerMap: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<DgDiamondBalanceResponse>>

}
