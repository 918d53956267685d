package privacy;

import app.auth3.ContentRepository;
import app.preference.AppPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import retrofit2.Response;

/**
 * Loads the privacy policy texts in the user's language. Success is HTTP 200 with a body; anything
 * else shows the HTTP reason phrase.
 */
public class PrivacyPresenter extends BasePresenter {

    private final ContentRepository contentSource = AppApplication.getAppComponent().getContentRepository();
    private final AppPreference preference = AppApplication.getAppComponent().getAppPreference();
    private final PrivacyView view;

    public PrivacyPresenter(PrivacyView view) {
        this.view = view;
    }

    public void loadContent() {
        applyDisposable(contentSource.getContentByPageName("PrivacyPolicy_page", preference.getLanguageCode())
                .doOnSubscribe(s -> view.onLoading(true))
                .doFinally(() -> view.onLoading(false))
                .subscribe(this::handleResponse, t -> view.onNetworkFailure(t.getMessage(), false)));
    }

    private void handleResponse(Response<BaseResponse<ContentResponse>> response) {
        if (response.code() == STATUS_OK && response.body() != null) {
            view.showPrivacyPolicy(response.body().getData());
        } else {
            view.onFailure(response.message());
        }
    }
}
