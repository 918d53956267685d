package presenter;

import java.util.List;

import app.auth3.ContentRepository;
import app.auth3.ProfileApiClient;
import app.preference.AppPreference;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.referral.MyReferralResponse;
import id.co.obrolia.data.remote.response.referral.ReferralGenerateResponse;
import retrofit2.Response;

/**
 * Loads the referral page's texts, the user's referral code and the user's referral standing.
 * Success is HTTP 200 with a body; anything else shows the HTTP reason phrase.
 */
public class ReferralPresenter extends BasePresenter {

    private final ProfileApiClient apiService = AppApplication.getAppComponent().getProfileApiClient();
    private final ContentRepository contentSource = AppApplication.getAppComponent().getContentRepository();
    private final Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
    private final AppPreference preference = AppApplication.getAppComponent().getAppPreference();
    private final ReferralView view;

    public ReferralPresenter(ReferralView view) {
        this.view = view;
    }

    /** The page's texts (app_referral_url, app_referral_url_share, app_referral_message). */
    public void getContent() {
        applyDisposable(contentSource.getContentByPageName("Referral_page", preference.getLanguageCode())
                .doOnSubscribe(s -> view.onLoading(true))
                .doFinally(() -> view.onLoading(false))
                .subscribe(this::handleContentResponse, t -> view.onNetworkFailure(t.getMessage(), false)));
    }

    public void generateReferral() {
        applyDisposable(apiService.generateReferralCode(session.getAccessToken())
                .subscribe(this::handleReferralCodeResponse, t -> view.onNetworkFailure(t.getMessage(), false)));
    }

    public void getMyReferral() {
        applyDisposable(apiService.fetchMyReferrals(session.getAccessToken())
                .subscribe(this::handleMyReferralResponse, t -> view.onNetworkFailure(t.getMessage(), false)));
    }

    private void handleContentResponse(Response<BaseResponse<ContentResponse>> response) {
        if (response.code() == STATUS_OK && response.body() != null) {
            view.showContent(response.body().getData());
        } else {
            view.onFailure(response.message());
        }
    }

    private void handleReferralCodeResponse(Response<BaseResponse<ReferralGenerateResponse>> response) {
        if (response.code() == STATUS_OK && response.body() != null) {
            view.showReferralCode(response.body().getData());
        } else {
            view.onFailure(response.message());
        }
    }

    /** The service answers a list; the screen shows the user's own entry, the first one (null if none). */
    private void handleMyReferralResponse(Response<BaseResponse<List<MyReferralResponse>>> response) {
        if (response != null && response.code() == STATUS_OK && response.body() != null) {
            List<MyReferralResponse> data = response.body().getData();
            view.showMyReferral(data == null || data.isEmpty() ? null : data.get(0));
        } else {
            view.onFailure(response == null ? null : response.message());
        }
    }
}
