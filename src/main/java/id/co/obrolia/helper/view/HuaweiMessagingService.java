/*
 * Receives HMS push data messages and records their receipt. Chat messages are handed to
 * PeldavikApplication, and other messages are shown as system notifications. onCreate must run
 * first, since it sets the broadcast manager, intent factory and credential manager that the
 * handlers use. Each message is parsed into the notificationModel field, and the tracking, routing
 * and notification-building methods all read that field. A shown notification gets a random id, a
 * tap intent from NotificationIntentFactory, a dismiss intent to NotificationDismissReceiver, an
 * optional custom sound from the local sounds directory, and a group summary under a fixed id.
 */
package id.co.obrolia.helper.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.auth3.ExternalServices;
import app.auth3.FirebaseManager;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import com.peldavik.chat.PeldavikApplication;

import event.SessionChangedEvent;

import org.greenrobot.eventbus.EventBus;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.helper.receiver.NotificationDismissReceiver;
import id.co.obrolia.page.other.model.FirebaseNotificationModel;

import java.io.File;
import java.security.SecureRandom;

import org.apache.commons.lang3.StringUtils;

import app.preference.AppPreference;

/**
 * Handles HMS push messages: shows notifications and tracks their receipt.
 */
public class HuaweiMessagingService extends HmsMessageService {

    /**
     * Fixed id for the group summary, so each new summary replaces the previous one instead of
     * stacking.
     */
    int summaryNotificationId = 29;
    private AppPreference preferences;
    private FirebaseManager analytics;
    private ExternalServices firebaseEventLogger;
    private LocalBroadcastManager broadcastManager;
    private NotificationIntentFactory intentFactory;
    private CredentialManager credentialManager;
    /**
     * Model of the message being handled; onMessageReceived overwrites it for each message, and
     * later calls read whichever message came last.
     */
    private FirebaseNotificationModel notificationModel;


    /**
     * Only the preference and analytics objects are fetched here from the app component; the rest
     * are set in onCreate.
     */
    public HuaweiMessagingService() {
        preferences = AppApplication.getAppComponent().getAppPreference();
        analytics = AppApplication.getAppComponent().getFirebaseManager();
        firebaseEventLogger = AppApplication.getAppComponent().getExternalServices();
    }

    /**
     * Builds and shows the notification together with its group summary
     *
     * @param channel  - as the channel ID
     * @param songPath - custom notification sound, or null
     * @param pendingIntent - for pending pendingIntent
     */
    private void showNotification(String channel, Uri songPath, PendingIntent pendingIntent) {
        // Text is chosen by the stored language code. "id" uses the Indonesian translation and
        // "en" the English one when present, falling back to the model's own title and body; any
        // other code gives an empty title and body.
        String body;
        String title;
        if (preferences.getLanguageCode().equals("id")) {
            if (notificationModel.getTranslation() != null && notificationModel.getTranslation().getIndonesian() != null) {
                body = notificationModel.getTranslation().getIndonesian().getBody();
                title = notificationModel.getTranslation().getIndonesian().getTitle();
            } else {
                body = notificationModel.getBody();
                title = notificationModel.getTitle();
            }
        } else if (preferences.getLanguageCode().equals("en")) {
            if (notificationModel.getTranslation() != null && notificationModel.getTranslation().getEnglish() != null) {
                body = notificationModel.getTranslation().getEnglish().getBody();
                title = notificationModel.getTranslation().getEnglish().getTitle();
            } else {
                body = notificationModel.getBody();
                title = notificationModel.getTitle();
            }
        } else {
            body = "";
            title = "";
        }

        // The small icon differs below Android O. The group key matches the summary's so the
        // system bundles them, and the delete intent reports dismissal.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channel)
                        .setSmallIcon(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? R.drawable.ic_notif_dunia_games : R.drawable.logo_dunia_games_red)
                        .setColor(ContextCompat.getColor(this, R.color.red_96091a))
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                R.mipmap.ic_launcher_round))
                        .setContentTitle(title)
                        .setContentText(TextSpanHelper.parseHtml(body))
                        .setAutoCancel(true)
                        .setGroup("group_key_notification")
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDeleteIntent(createDismissIntent());
        if (songPath != null) {
            notificationBuilder.setSound(songPath);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Group summary that heads all notifications sharing the group key; it is posted after
        // each child notification.
        Notification groupSummaryNotification =
                new NotificationCompat.Builder(this, channel)
                        .setContentTitle(getString(R.string.new_notification_title))
                        .setContentText(getString(R.string.new_notification_title))
                        .setSmallIcon(Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? R.drawable.ic_notif_dunia_games : R.drawable.logo_dunia_games_red)
                        .setStyle(new NotificationCompat.InboxStyle()
                                .setSummaryText(getString(R.string.new_notification_title)))
                        .setGroup("group_key_notification")
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .setGroupSummary(true)
                        .build();

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists only updates its name and description, so
            // the lights, vibration and sound set here take effect only when the id is first
            // created.
            NotificationChannel notificationChannel = new NotificationChannel
                    (channel, getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            if (songPath != null) {
                notificationChannel.setSound(
                        songPath, new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build());
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // random 4-digit notification id
        int min = 1000;
        int max = 9999;
        SecureRandom r = new SecureRandom();
        // nextInt(8999) gives 0 to 8998, so ids run from 1000 to 9998; two messages that draw the
        // same id replace each other's notification.
        int uniqueId = r.nextInt((max - min)) + min;
        // With an image URL, the bitmap download and the posting move to a background thread
        // through AsyncTask.execute; otherwise both notifications are posted at once.
        if (StringUtils.isNotEmpty(notificationModel.getImage())) {
            String imageUrl = notificationModel.getImage();
            AsyncTask.execute(() -> showBigPictureNotification(notificationBuilder, notificationManager, uniqueId, groupSummaryNotification, imageUrl));
        } else {
            // In both paths the child notification is posted before the summary.
            notificationManager.notify(/*notification id*/uniqueId, notificationBuilder.build());
            notificationManager.notify(summaryNotificationId, groupSummaryNotification);
        }
    }

    /**
     * Packs the current model under the extra key that NotificationDismissReceiver reads back when
     * the notification is dismissed.
     */
    private PendingIntent createDismissIntent() {
        Intent dismissIntent = new Intent(this, NotificationDismissReceiver.class);
        dismissIntent.putExtra("id.co.obrolia.extra_notification_dismiss", true);
        dismissIntent.putExtra("id.co.obrolia.extra_notification_model", notificationModel);
        // A random request code from 0 to 9998 keeps dismiss
        // intents apart, and an equal one cancels and replaces the earlier intent.
        int random = new SecureRandom().nextInt(9999);
        return PendingIntent.getBroadcast(this, random, dismissIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * True only when the type exactly equals one of the ten listed chat or room types; a null or
     * any other type counts as an ordinary notification.
     */
    private Boolean isChatNotification() {
        Boolean isMessage = false;
        if (notificationModel.getType() != null) {
            if (notificationModel.getType().equals("peldavik_channel_message") ||
                    notificationModel.getType().equals("peldavik_direct_message") ||
                    notificationModel.getType().equals("peldavik_call_single") ||
                    notificationModel.getType().equals("peldavik_channel_call") ||
                    notificationModel.getType().equals("peldavik_room_suspend") ||
                    notificationModel.getType().equals("peldavik_room_unsuspend") ||
                    notificationModel.getType().equals("peldavik_room_ban") ||
                    notificationModel.getType().equals("peldavik_room_unban") ||
                    notificationModel.getType().equals("peldavik_room_kick") ||
                    notificationModel.getType().equals("peldavik_room_invitation")) {
                isMessage = true;
            }
        }
        return isMessage;
    }

    /**
     * Runs on the AsyncTask thread. The downloaded bitmap becomes the expanded picture, and the
     * child and summary are posted with the same ids as in the plain path.
     */
    private void showBigPictureNotification(NotificationCompat.Builder notificationBuilder, NotificationManager notificationManager, int uniqueId, Notification groupSummaryNotification, String imageUrl) {
        Bitmap bitmap = ImageLoader.downloadBitmap(imageUrl);
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);
        notificationBuilder.setStyle(style);
        notificationManager.notify(/*notification id*/ uniqueId, notificationBuilder.build());
        notificationManager.notify(summaryNotificationId, groupSummaryNotification);
    }

    /**
     * Unlike the dismiss receiver, this always labels the channel HMS-API and always logs to the
     * Huawei analytics client; type and topic are included only when non-empty.
     */
    private void trackNotificationReceived() {
        if (notificationModel != null) {
            Bundle logData = new Bundle();
            logData.putString("notification_title", TextSpanHelper.truncateText(notificationModel.getTitle()));
            logData.putString("notification_id", notificationModel.getNotificationId());
            logData.putString("notification_label", TextSpanHelper.truncateText(notificationModel.getBody()));
            logData.putString("notification_channel", "HMS-API");
            if (notificationModel.getReceivedTime() != null) {
                logData.putString("notification_received_time", String.valueOf(notificationModel.getReceivedTime().getTime()));
            }
            if (StringUtils.isNotEmpty(notificationModel.getType())) {
                logData.putString("notification_type", notificationModel.getType());
            }
            if (StringUtils.isNotEmpty(notificationModel.getId())) {
                logData.putString("notification_topic", notificationModel.getId());
            }
            firebaseEventLogger.getAnalytics().onEvent("notificationBar_received", logData);
        }
    }

    private void showNotificationFromModel() {
        // The factory decides the tap target; a null intent means the message shows no
        // notification.
        Intent intent = intentFactory.createIntent(notificationModel);
        if (intent != null) {
            // nextInt(999) gives request codes 0 to 998. With FLAG_UPDATE_CURRENT, a repeated code
            // reuses the earlier pending intent but takes this intent's extras. The parent stack
            // makes Back lead through the target's parent activities.
            int requestCode = new SecureRandom().nextInt(999);
            PendingIntent pendingIntent = TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(intent)
                    .getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String channel = getString(R.string.default_notification_channel_id);
            Uri songPath = null;

            // get sound name only
            String fullSongPath = preferences.getCustomNotificationSound();
            // Only the file name of the stored path is kept, for example "/some/dir/ding.mp3"
            // gives "ding.mp3", and that name is looked up in the app's own sounds directory.
            String[] parts = fullSongPath.split("/");
            String songName = parts[parts.length - 1];

            if (StringUtils.isNotEmpty(fullSongPath)) {
                // use the custom sound only if the file exists in the local sounds directory
                Uri fileUri = Uri.parse(FileHelper.getSoundsDir(getApplicationContext()) + "/" + songName);
                File file = new File(String.valueOf(fileUri));
                // When the file is missing, songPath stays null, and neither the notification nor
                // the channel gets a custom sound.
                if (file.exists()) {
                    songPath = fileUri;
                }
            }
            showNotification(channel, songPath, pendingIntent);
        }
    }

    @Override
    public void onCreate() {
        // These must exist before onMessageReceived runs; the credential manager is created only
        // once per service instance.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        intentFactory = NotificationIntentFactory.getInstance(this);
        if (credentialManager == null) credentialManager = new CredentialManager(getApplication());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only data messages are handled; a message with an empty data map is ignored entirely.
        if (remoteMessage.getDataOfMap().size() > 0) {
            Intent notification = new Intent("Notification");
            // The broadcast and the unread flag happen for every data message, including chat
            // messages.
            broadcastManager.sendBroadcast(notification);
            preferences.setHasNotif(true);
            // The model is parsed before tracking and routing because both read the field.
            notificationModel = FirebaseNotificationModel.fromRemoteMessage(remoteMessage);
            trackNotificationReceived();
            // Chat messages go to the chat module. Leaderboard messages are shown only with a valid
            // session; all others are always shown.
            if (!isChatNotification()) {
                if (!intentFactory.isLeaderboardNotification(notificationModel)) {
                    showNotificationFromModel();
                } else if (credentialManager.hasValidSession()) {
                    showNotificationFromModel();
                }
            } else {
                // Chat messages are passed as the raw remote message to PeldavikApplication and
                // produce no notification here.
                PeldavikApplication.onReceivedMessageHuawei(remoteMessage);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The new token is stored only when a token is already saved. It is then marked as not
        // sent, and a SessionChangedEvent is posted for subscribers.
        if (StringUtils.isNotEmpty(preferences.getFirebaseRegistrationToken())) {
            preferences.setFirebaseRegistrationToken(token);
            preferences.setFirebaseTokenSent(false);
            EventBus.getDefault().post(new SessionChangedEvent());
        }
    }

}
