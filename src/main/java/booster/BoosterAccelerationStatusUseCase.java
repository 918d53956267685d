package booster;

import app.auth3.ContentRepository;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * Loads the onboarding pages' texts and images (content keys onboarding_title_N, ...) for the
 * onboarding screen.
 */
public class BoosterAccelerationStatusUseCase extends BasePresenter {

    private final ContentRepository contentRepository = AppApplication.getAppComponent().getContentRepository();
    private final BaseFragment2 view;

    public BoosterAccelerationStatusUseCase(BaseFragment2 view) {
        this.view = view;
    }

    /** The "onboarding" texts in the given language, by the content key prefix the other content presenters use. */
    public void loadContent(String languageCode) {
        applyDisposable(contentRepository.getContentByKey("prefix_onboarding", languageCode)
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null) {
                        view.onSuccessGetContent(response.body().getData());
                    } else {
                        view.onFailure(response.message());
                    }
                }, throwable -> view.onNetworkFailure(throwable.getMessage(), false)));
    }
}
