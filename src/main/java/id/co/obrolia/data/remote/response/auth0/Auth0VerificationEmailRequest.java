/*
 * Holds a client id and a user id, which Gson maps under the snake_case keys given in the
 * annotations.
 */
package id.co.obrolia.data.remote.response.auth0;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Auth0VerificationEmailRequest implements Serializable {
    @SerializedName("client_id") private String clientId;
    @SerializedName("user_id") private String userId;
}
