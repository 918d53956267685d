/*
 * Declares one Retrofit call that POSTs a verification-email request body, with caller-supplied
 * headers, to jobs/verification-email. The reply is wrapped in Response, so HTTP error codes
 * arrive as values rather than as stream errors.
 */
package id.co.obrolia.data.remote.service.auth0;

import id.co.obrolia.data.remote.response.auth0.Auth0VerificationEmailRequest;
import id.co.obrolia.data.remote.response.auth0.Auth0VerificationEmailResponse;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface Auth0Service {

    @POST("jobs/verification-email")
    Flowable<Response<Auth0VerificationEmailResponse>> sendEmailVerification(@HeaderMap HashMap<String, String> auth0HeaderHashMap,
                                                                        @Body Auth0VerificationEmailRequest auth0VerificationEmailRequest);
}
