/*
 * In-memory holder for access, refresh and id tokens with their type and scope. It is built once
 * through the constructor and read back through getters. Unlike SessionTokenResponse it is not
 * Serializable and has no setters.
 */
package id.co.obrolia.data.remote.response.auth0_v2;

import java.util.Date;

public class SessionToken {
    private String tokenAccess, refreshToken, idToken, tokenType, scope;
    private Date expiresAt;

    public SessionToken(String tokenAccess, String refreshToken, String idToken, String tokenType, String scope) {
        this.tokenAccess = tokenAccess;
        this.refreshToken = refreshToken;
        this.idToken = idToken;
        this.tokenType = tokenType;
        this.scope = scope;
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

    public String getTokenAccess() {
        return tokenAccess;
    }

    public String getTokenType() {
        return tokenType;
    }
}
