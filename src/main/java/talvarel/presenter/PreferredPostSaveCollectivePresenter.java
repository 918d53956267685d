package talvarel.presenter;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGenreResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostSaveCollectiveRequest;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostSaveCollectiveResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostTagsResponse;

import retrofit2.Response;

import app.auth3.ProfileApiClient;

import org.reactivestreams.Subscription;

/**
 * Serves one view that loads games, genres, platforms and tags separately and saves all of them in
 * one request. All five calls drive the same onLoading flag on the view.
 */
public class PreferredPostSaveCollectivePresenter extends BasePresenter {

    private ProfileApiClient apiService = AppApplication.getAppComponent().getProfileApiClient();
    private PreferredPostSaveCollectiveView view;
    private Auth0Preference dataManager = AppApplication.getAppComponent().getAuth0Preference();

    public PreferredPostSaveCollectivePresenter(PreferredPostSaveCollectiveView view) {
        this.view = view;
    }

    /**
     * The indicator is turned off before branching, so any response that arrives hides it, whether
     * it succeeded or not. Success needs HTTP 200, a non-null body and status code 0. Otherwise
     * the server's message, or the HTTP reason phrase, goes to onFailure.
     */
    private void handleGenresResponse(Response<BaseResponse<PreferredPostGenreResponse>> response) throws Exception {
        view.onLoading(false);
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getStatus().getCode()==0) {
                view.showGenres(response.body().getData());
            } else {
                view.onFailure(response.body().getStatus().getMessage());
            }
        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * Follows the same order and rules as handleGenresResponse, but success goes to showPlatforms.
     */
    private void handlePlatformsResponse(Response<BaseResponse<PreferredPostPlatformResponse>> response) throws Exception {
        view.onLoading(false);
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
     * Follows the same order and rules as handleGenresResponse, but success goes to showTags.
     */
    private void handleTagsResponse(Response<BaseResponse<PreferredPostTagsResponse>> response) throws Exception {
        view.onLoading(false);
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getStatus().getCode()==0) {
                view.showTags(response.body().getData());
            } else {
                view.onFailure(response.body().getStatus().getMessage());
            }
        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * Follows the same order and rules as handleGenresResponse. On success, the combined save
     * result goes to onSaveCollectiveSuccess.
     */
    private void handleSaveCollectiveResponse(Response<BaseResponse<PreferredPostSaveCollectiveResponse>> response) throws Exception {
        view.onLoading(false);
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getStatus().getCode()==0) {
                view.onSaveCollectiveSuccess(response.body().getData());
            } else {
                view.onFailure(response.body().getStatus().getMessage());
            }
        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * Follows the same order and rules as handleGenresResponse, but success goes to showGames.
     */
    private void handleGamesResponse(Response<BaseResponse<PreferredPostGamesResponse>> response) throws Exception {
        view.onLoading(false);
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getStatus().getCode()==0) {
                view.showGames(response.body().getData());
            } else {
                view.onFailure(response.body().getStatus().getMessage());
            }
        } else {
            view.onFailure(response.message());
        }
    }

    /**
     * There is no doFinally in this class. The indicator is switched on at subscribe and switched
     * off by the response handler. The token is read fresh on each call.
     */
    public void saveCollective(PreferredPostSaveCollectiveRequest req) {
        applyDisposable(apiService.savePreferenceCollective(dataManager.getAccessToken(), req)
                .doOnSubscribe(s -> showSaveCollectiveLoading(s))
                .subscribe(r -> handleSaveCollectiveResponse(r), t -> handleSaveCollectiveError(t))
        );
    }

    /**
     * The four loads are independent. Their results arrive in whatever order the server answers,
     * and each goes to its own show method.
     */
    public void loadGames() {
        applyDisposable(apiService.fetchPreferenceGames(dataManager.getAccessToken())
                .doOnSubscribe(s -> showGamesLoading(s))
                .subscribe(r -> handleGamesResponse(r), t -> handleGamesError(t))
        );
    }

    public void loadGenres() {
        applyDisposable(apiService.fetchPreferenceGenre(dataManager.getAccessToken())
                .doOnSubscribe(s -> showGenresLoading(s))
                .subscribe(r -> handleGenresResponse(r), t -> handleGenresError(t))
        );
    }

    public void loadPlatforms() {
        applyDisposable(apiService.fetchPreferencePlatform(dataManager.getAccessToken())
                .doOnSubscribe(s -> showPlatformsLoading(s))
                .subscribe(r -> handlePlatformsResponse(r), t -> handlePlatformsError(t))
        );
    }

    public void loadTags() {
        applyDisposable(apiService.fetchPreferenceTags(dataManager.getAccessToken())
                .doOnSubscribe(s -> showTagsLoading(s))
                .subscribe(r -> handleTagsResponse(r), t -> handleTagsError(t))
        );
    }

    /**
     * Transport errors from every call go to onNetworkFailure with the throwable's message, which
     * may be null.
     */
    private void handleGamesError(java.lang.Throwable t)throws java.lang.Exception {
        view.onLoading(false);
        view.onNetworkFailure(t.getMessage(), false);
    }

    private void showGenresLoading(Subscription s)throws java.lang.Exception {
        view.onLoading(true);
    }

    private void handleGenresError(java.lang.Throwable t)throws java.lang.Exception {
        view.onLoading(false);
        view.onNetworkFailure(t.getMessage(), false);
    }

    private void showPlatformsLoading(Subscription s)throws java.lang.Exception {
        view.onLoading(true);
    }

    private void handlePlatformsError(java.lang.Throwable t)throws java.lang.Exception {
        view.onLoading(false);
        view.onNetworkFailure(t.getMessage(), false);
    }

    private void handleTagsError(java.lang.Throwable t)throws java.lang.Exception {
        view.onLoading(false);
        view.onNetworkFailure(t.getMessage(), false);
    }

    private void showTagsLoading(Subscription s)throws java.lang.Exception {
        view.onLoading(true);
    }

    private void showSaveCollectiveLoading(Subscription s)throws java.lang.Exception {
        view.onLoading(true);
    }

    private void handleSaveCollectiveError(java.lang.Throwable t)throws java.lang.Exception {
        view.onLoading(false);
        view.onNetworkFailure(t.getMessage(), false);
    }

    private void showGamesLoading(Subscription s)throws java.lang.Exception {
        view.onLoading(true);
    }
}
