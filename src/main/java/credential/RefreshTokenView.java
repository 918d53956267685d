package credential;

import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;

/**
 * What CredentialPresenter reports after asking for a new session token.
 */
public interface RefreshTokenView {

    void onSuccessRefreshToken(SessionTokenResponse sessionToken);

    void onFailedRefreshToken(String message);

    void onRefreshTokenExpired();
}
