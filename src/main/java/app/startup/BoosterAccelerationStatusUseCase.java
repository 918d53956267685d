package app.startup;

import java.net.HttpURLConnection;

import app.auth3.ProfileApiClient;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;
import retrofit2.Response;

/**
 * Exchanges a refresh token for a new session token: status code 0 in a 200 body is a success,
 * a 4xx answer means the refresh token expired, anything else (or a transport error) a failure.
 */
public class BoosterAccelerationStatusUseCase extends BasePresenter {

    private final BaseFragment2 view;
    private final ProfileApiClient profileApiClient = AppApplication.getAppComponent().getProfileApiClient();

    public BoosterAccelerationStatusUseCase(BaseFragment2 view) {
        this.view = view;
    }

    public void refreshToken(String refreshToken) {
        applyDisposable(profileApiClient.refreshSessionToken(refreshToken)
                .subscribe(this::onRefreshTokenResponse, throwable -> view.onRefreshTokenFailed()));
    }

    private void onRefreshTokenResponse(Response<BaseResponse<SessionTokenResponse>> response) {
        BaseResponse<SessionTokenResponse> body = response.body();
        if (response.code() == HttpURLConnection.HTTP_OK && body != null
                && body.getStatus() != null && body.getStatus().getCode() == 0) {
            view.onSuccessRefreshToken(body.getData());
        } else if (response.code() >= HttpURLConnection.HTTP_BAD_REQUEST
                && response.code() < HttpURLConnection.HTTP_INTERNAL_ERROR) {
            view.onRefreshTokenExpired();
        } else {
            view.onRefreshTokenFailed();
        }
    }
}
