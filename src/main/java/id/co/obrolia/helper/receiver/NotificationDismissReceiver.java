/*
 * Logs a notificationBar_dismiss analytics event when a notification shown by
 * HuaweiMessagingService is swiped away; that service sets this receiver as the delete intent and
 * attaches the notification model as an extra. The event goes to Firebase analytics when Google
 * services are available, otherwise to the Huawei analytics client, and nothing is logged when
 * neither is available.
 */
package id.co.obrolia.helper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.auth3.ExternalServices;
import app.auth3.FirebaseManager;

import id.co.obrolia.AppApplication;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.other.model.FirebaseNotificationModel;

import network.StoreAvailability;

import org.apache.commons.lang3.StringUtils;

public class NotificationDismissReceiver extends BroadcastReceiver {

    private FirebaseManager analytics;
    private ExternalServices firebaseEventLogger;

    /**
     * Both analytics clients are fetched from the application's component at construction.
     */
    public NotificationDismissReceiver() {
        analytics = AppApplication.getAppComponent().getFirebaseManager();
        firebaseEventLogger = AppApplication.getAppComponent().getExternalServices();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // The key matches the one createDismissIntent uses; a null intent or a missing model
            // logs nothing.
            FirebaseNotificationModel notificationModel = (FirebaseNotificationModel) intent.getSerializableExtra(
                "id.co.obrolia.extra_notification_model"
            );
            if (notificationModel != null) {
                Bundle logData = new Bundle();
                logData.putString("notification_title", TextSpanHelper.truncateText(notificationModel.getTitle()));
                logData.putString("notification_id", notificationModel.getNotificationId());
                logData.putString("notification_label", TextSpanHelper.truncateText(notificationModel.getBody()));
                // Google services are checked first, so a device with both is labelled FCM-API;
                // with neither, the channel entry is left out.
                if (StoreAvailability.INSTANCE.isGmsAvailable()) {
                    logData.putString("notification_channel", "FCM-API");
                } else if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
                    logData.putString("notification_channel", "HMS-API");
                }
                if (notificationModel.getReceivedTime() != null) {
                    // The received time is logged as epoch milliseconds in string form.
                    logData.putString("notification_received_time", String.valueOf(notificationModel.getReceivedTime().getTime()));
                }
                // Type and topic are added only when they are non-empty.
                if (StringUtils.isNotEmpty(notificationModel.getType())) {
                    logData.putString("notification_type", notificationModel.getType());
                }
                if (StringUtils.isNotEmpty(notificationModel.getId())) {
                    logData.putString("notification_topic", notificationModel.getId());
                }
                if (StoreAvailability.INSTANCE.isGmsAvailable()) {
                    analytics.getAnalytics().logEvent("notificationBar_dismiss", logData);
                } else if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
                    firebaseEventLogger.getAnalytics().onEvent("notificationBar_dismiss", logData);
                }
            }
        }
    }
}
