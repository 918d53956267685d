package talvarel.presenter;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformResponse;

import retrofit2.Response;

import app.auth3.ProfileApiClient;

import org.reactivestreams.Subscription;

/**
 * Loads and saves the user's preferred platforms. Results and loading state go to the view passed
 * to the constructor.
 */
public class PreferredPostPlatformPresenter extends BasePresenter {

    private ProfileApiClient apiService = AppApplication.getAppComponent().getProfileApiClient();
    private PreferredPostPlatformView view;
    private Auth0Preference dataManager = AppApplication.getAppComponent().getAuth0Preference();

    public PreferredPostPlatformPresenter(PreferredPostPlatformView view) {
        this.view = view;
    }

    /**
     * A load counts as successful only on HTTP 200 with a body whose status code is 0. Any other
     * response, including another 2xx such as 204, goes to onFailure. A non-zero status shows the
     * server's message; otherwise the HTTP reason phrase is shown.
     */
    private void handleLoadResponse(Response<BaseResponse<PreferredPostPlatformResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getStatus().getCode()==0) {
                view.showPlatforms(response.body().getData());
            } else {
                view.onFailure(response.body().getStatus().getMessage());
            }
        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * Follows the same success rules as the load path, but reports success through
     * onPlatformsSaved.
     */
    private void handleSaveResponse(Response<BaseResponse<PreferredPostPlatformResponse>> response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getStatus().getCode()==0) {
                view.onPlatformsSaved(response.body().getData());
            } else {
                view.onFailure(response.body().getStatus().getMessage());
            }
        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * The token is read fresh on every call, so a changed token is used by the next request.
     * doFinally clears the indicator after success, error or disposal alike.
     */
    public void loadPlatforms() {
        applyDisposable(apiService.fetchPreferencePlatform(dataManager.getAccessToken())
                .doOnSubscribe(s -> showLoading(s))
                .doFinally(() -> hideLoading())
                .subscribe(r -> handleLoadResponse(r), t -> handleLoadError(t))
        );
    }

    /**
     * Uses the same onLoading flag as loadPlatforms, so if both run together, whichever finishes
     * first clears it.
     */
    public void savePlatforms(PreferredPostPlatformRequest req) {
        applyDisposable(apiService.savePreferencePlatform(dataManager.getAccessToken(), req)
                .doOnSubscribe(s -> showSaveLoading(s))
                .doFinally(() -> hideSaveLoading())
                .subscribe(r -> handleSaveResponse(r), t -> handleSaveError(t))
        );
    }

    private void showLoading(Subscription s)throws java.lang.Exception {
        view.onLoading(true);
    }

    private void hideLoading()throws java.lang.Exception {
        view.onLoading(false);
    }

    /**
     * Transport errors go to onNetworkFailure. getMessage may be null for a throwable that has no
     * message.
     */
    private void handleLoadError(java.lang.Throwable t)throws java.lang.Exception {
        view.onNetworkFailure(t.getMessage(), false);
    }

    private void showSaveLoading(Subscription s)throws java.lang.Exception {
        view.onLoading(true);
    }

    private void hideSaveLoading()throws java.lang.Exception {
        view.onLoading(false);
    }

    private void handleSaveError(java.lang.Throwable t)throws java.lang.Exception {
        view.onNetworkFailure(t.getMessage(), false);
    }
}
