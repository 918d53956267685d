/*
 * Declares Retrofit HTTP calls for onboarding, authentication, authorization and profile lookup.
 * Each call takes a header map built by the caller, and some also take query or body maps. The two
 * non-suspend calls return RxJava Observables that emit the whole Retrofit Response, so the
 * subscriber must check the HTTP status itself. The other calls are suspend functions that return
 * Response directly. @JvmSuppressWildcards keeps the map value type as plain Any in the Java
 * signature.
 */
package id.co.obrolia.data.data_source.remote.authentication

import id.co.obrolia.data.model.remote.auth.AuthCallbackResponse
import id.co.obrolia.data.model.remote.authenticate.AuthenticationResponse
import id.co.obrolia.data.model.remote.authorize.AuthorizeResponse
import id.co.obrolia.data.model.remote.profile.ciam.ProfileCiamResponse
import id.co.obrolia.data.model.remote.register.RegisterEmailOtpResponse

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface AuthenticationRemoteService {
    @POST("profiles/onboarding")
    fun sendRegisterEmailOtp(@HeaderMap headers: Map<String, @JvmSuppressWildcards Any>, @Body body: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<RegisterEmailOtpResponse>>

    /**
     * Uses the same path as authenticate, but sends queries only, with no body.
     */
    @POST("realms/tsel/authenticate")
    fun fetchAuthCallback(@HeaderMap headers: Map<String, @JvmSuppressWildcards Any>, @QueryMap queries: Map<String, @JvmSuppressWildcards Any>):
            Observable<Response<AuthCallbackResponse>>

    @GET("profiles/me")
    suspend fun fetchProfileFromCiam(@HeaderMap headers: Map<String, @JvmSuppressWildcards Any>, @QueryMap queries: Map<String, @JvmSuppressWildcards Any>):
            Response<ProfileCiamResponse>

    /**
     * Uses the same onboarding path as sendRegisterEmailOtp, but sends no body and parses the
     * reply as AuthenticationResponse.
     */
    @POST("profiles/onboarding")
    suspend fun authenticateRegisterEmail(@HeaderMap headers: Map<String, @JvmSuppressWildcards Any>): Response<AuthenticationResponse>

    @POST("realms/tsel/authenticate")
    suspend fun authenticate(@HeaderMap headers: Map<String, @JvmSuppressWildcards Any>, @QueryMap queries: Map<String, @JvmSuppressWildcards Any>, @Body body: Map<String, @JvmSuppressWildcards Any>):
            Response<AuthenticationResponse>

    @GET("oauth2/realms/tsel/authorize")
    suspend fun authorize(@HeaderMap headers: Map<String, @JvmSuppressWildcards Any>, @QueryMap queries: Map<String, @JvmSuppressWildcards Any>):
            Response<AuthorizeResponse>
}
