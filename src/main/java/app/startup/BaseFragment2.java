package app.startup;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;

/**
 * A screen that refreshes the session token (BoosterAccelerationStatusUseCase) before going on.
 */
public interface BaseFragment2 extends BasePresenterViewApi<Object> {

    void onSuccessRefreshToken(SessionTokenResponse data);

    void onRefreshTokenExpired();

    void onRefreshTokenFailed();
}
