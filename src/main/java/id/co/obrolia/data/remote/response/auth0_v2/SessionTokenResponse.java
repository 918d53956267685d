/*
 * Token reply that Gson maps from snake_case keys, holding access, refresh and id tokens, token
 * type, scope, a relative lifetime in expires_in and an absolute expires_at. Setters let code fill
 * or change the fields after parsing, for example to store a computed expiry.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class SessionTokenResponse implements Serializable {
    @SerializedName("access_token") private String accessToken;
    @SerializedName("refresh_token") private String refreshToken;
    private String scope;
    @SerializedName("id_token") private String idToken;
    @SerializedName("token_type") private String tokenType;
    /**
     * A primitive, so it reads as 0 when the key is missing, not null.
     */
    @SerializedName("expires_in") private int expiresIn;
    private boolean nonce;
    /**
     * Stored apart from expiresIn, so setting one leaves the other unchanged; any link between the
     * two values must be made by the caller.
     */
    @SerializedName("expires_at") private Date expiresAt;

    public String getAccessToken() {
        return accessToken;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * The returned string holds the token values as they are stored, includes nonce, and leaves
     * out expiresAt.
     */
    @Override
    public String toString() {
        return "SessionTokenResponse{" +
                "access_token='" + accessToken + '\'' +
                ", refresh_token='" + refreshToken + '\'' +
                ", scope='" + scope + '\'' +
                ", id_token='" + idToken + '\'' +
                ", token_type='" + tokenType + '\'' +
                ", expires_in=" + expiresIn +
                ", nonce=" + nonce +
                '}';
    }
}
