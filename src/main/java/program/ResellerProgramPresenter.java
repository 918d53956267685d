package program;

import app.auth3.ResellerRepository;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * Loads the reseller's sales programs (ResellerRepository.getSalesPrograms with the signed-in token).
 * Only an HTTP 200 answer with data reaches the list; otherwise the list is left as it is (a failed call is
 * printed).
 */
public class ResellerProgramPresenter extends BasePresenter {

    private final ResellerRepository repository = AppApplication.getAppComponent().getResellerRepository();
    private final Auth0Preference authPreference = AppApplication.getAppComponent().getAuth0Preference();
    private final ResellerProgramView view;

    public ResellerProgramPresenter(ResellerProgramView view) {
        this.view = view;
    }

    public void loadPrograms() {
        applyDisposable(repository.getSalesPrograms(authPreference.getAccessToken())
                .doOnSubscribe(s -> view.onLoading(true))
                .doFinally(() -> view.onLoading(false))
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null && response.body().getData() != null) {
                        view.onSalesProgramLoaded(response.body().getData());
                    }
                }, Throwable::printStackTrace));
    }
}
