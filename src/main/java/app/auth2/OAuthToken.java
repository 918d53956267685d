/*
 * Holds a token endpoint response, with JSON keys mapped to fields by SerializedName. When built
 * through the constructor, it keeps expiresAt and expiresIn consistent by deriving whichever one
 * is missing from the current clock.
 */
package app.auth2;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Contains API response to token endpoint.
 */
public class OAuthToken{

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("id_token")
    private String idToken;

    @SerializedName("scope")
    private String scope;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * Absolute expiry instant; expiresIn below is the same expiry counted in seconds from the
     * moment of construction.
     */
    @SerializedName("expires_at")
    private Date expiresAt;

    @SerializedName("expires_in")
    private Long expiresIn;

    /**
     * Passes a null expiresIn, so whenever expiresAt is given, expiresIn is always computed from
     * it.
     */
    public OAuthToken(@Nullable String idToken, @Nullable String accessToken, @Nullable String tokenType,
                      @Nullable String refreshToken, @Nullable Date expiresAt, @Nullable String scope) {
        this(idToken, accessToken, tokenType, refreshToken, null, expiresAt, scope);
    }

    private OAuthToken(@Nullable String idToken, @Nullable String accessToken, @Nullable String tokenType,
                       @Nullable String refreshToken, @Nullable Long expiresIn, @Nullable Date expiresAt,
                       @Nullable String scope) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.scope = scope;
        this.expiresAt = expiresAt;

        // Example: expiresIn 3600 with the clock at 1,000,000 ms gives expiresAt at 4,600,000 ms.
        // The Long is unboxed, so the multiplication runs in long arithmetic.
        if (expiresAt == null && expiresIn != null) {
            this.expiresAt = new Date(getCurrentTimeMillis() + expiresIn * 1000);
        }
        // Example: expiresAt at 4,600,000 ms with the clock at 1,000,000 ms gives 3600. Integer
        // division truncates, and an expiry already in the past gives a negative value. If both
        // inputs are null, both stay null.
        if (expiresIn == null && expiresAt != null) {
            this.expiresIn = (expiresAt.getTime() - getCurrentTimeMillis()) / 1000;
        }
    }

    @Nullable
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Allows to override the method during testing.
     *
     * @return current time in milliseconds
     */
    @VisibleForTesting
    long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * @return access token validity time in seconds
     */
    @Nullable
    public Long getExpiresIn() {
        return expiresIn;
    }

    @Nullable
    public Date getExpiresAt() {
        return expiresAt;
    }

    /**
     * @return id token
     */
    @Nullable
    public String getIdToken() {
        return idToken;
    }

    @Nullable
    public String getRefreshToken() {
        return refreshToken;
    }

    @Nullable
    public String getScope() {
        return scope;
    }

    @Nullable
    public String getTokenType() {
        return tokenType;
    }
}
