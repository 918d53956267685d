package listener;

import id.co.obrolia.page.profile.notification.model.NotificationModel;

/** The notification list rows' events (NotificationAdapter to NotificationHistoryFragment): a tap, and a row shown. */
public interface NotificationListener2 {

    void onNotificationClick(NotificationModel model, int position);

    void onNotificationBound(NotificationModel model);
}
