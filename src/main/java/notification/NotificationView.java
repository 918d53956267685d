package notification;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.notification.NotificationResponse;

/**
 * What NotificationPresenter reports to the notification history list (NotificationHistoryFragment);
 * no file held it.
 */
public interface NotificationView extends BasePresenterViewApi {
    void showLoader(boolean isShowLoader);

    void onNotificationsLoaded(NotificationResponse data);

    void showLastPage();

    void onRefreshSuccess();
}
