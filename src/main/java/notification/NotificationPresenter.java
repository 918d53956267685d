package notification;

import app.auth3.NotificationRepository;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.notification.NotificationResponse;

import retrofit2.Response;

/**
 * Loads the user's notification history page by page (NotificationRepository.getUserNotifications
 * with this presenter's page and page limit); no file held it. A page with items goes to
 * onNotificationsLoaded, an empty or missing one to showLastPage; a finished request reports
 * onRefreshSuccess; a request that fails on the network goes to onNetworkFailure.
 */
public class NotificationPresenter extends BasePresenter {

    private final NotificationView view;
    private final Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
    private final NotificationRepository repository = AppApplication.getAppComponent().getNotificationRepository();

    public NotificationPresenter(NotificationView view) {
        this.view = view;
    }

    public void load() {
        applyDisposable(repository.getUserNotifications(auth0Preference.getAccessToken(), pageLimit, page)
                .doOnSubscribe(subscription -> {
                    view.onLoading(true);
                    view.showLoader(true);
                })
                .doFinally(() -> {
                    view.onLoading(false);
                    view.showLoader(false);
                })
                .subscribe(this::handleResponse, this::onError));
    }

    private void handleResponse(Response<BaseResponse<NotificationResponse>> response) {
        if (response.code() == STATUS_OK && response.body() != null
                && response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
            NotificationResponse data = response.body().getData();
            if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                view.onNotificationsLoaded(data);
            } else {
                view.showLastPage();
            }
            view.onRefreshSuccess();
        } else {
            view.onFailure(response.message());
        }
    }

    private void onError(Throwable throwable) {
        view.onNetworkFailure(throwable.getMessage(), false);
    }
}
