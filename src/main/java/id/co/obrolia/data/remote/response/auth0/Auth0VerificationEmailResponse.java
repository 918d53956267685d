/*
 * Holds the id, status, type and creation time of a reply, with created_at mapped to a camelCase
 * field.
 */
package id.co.obrolia.data.remote.response.auth0;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Auth0VerificationEmailResponse implements Serializable {
    private String id, status, type;
    @SerializedName("created_at")
    private String createdAt;
}
