/*
 * Handles Firebase Cloud Messaging pushes for the app. A data message is copied into a
 * FirebaseNotificationModel held in a field and logged to analytics. Unless it is one of the chat
 * types that skip the bell, it is also announced through a local "Notification" broadcast and a
 * has-notification flag. Chat-service types are then handed to the chat component, while other
 * types become grouped system notifications, leaderboard ones only when a valid session exists. A
 * new registration token replaces the stored one only if a token is already stored.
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
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.auth3.FirebaseManager;
import org.greenrobot.eventbus.EventBus;
import event.SessionChangedEvent;
import app.preference.AppPreference;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.peldavik.chat.PeldavikApplication;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.helper.receiver.NotificationDismissReceiver;
import id.co.obrolia.page.other.model.FirebaseNotificationModel;
import id.co.obrolia.page.other.model.FirebaseNotificationTranslationModel;

import java.io.File;
import java.security.SecureRandom;

import org.apache.commons.lang3.StringUtils;

public class MessagingService extends FirebaseMessagingService {
    private static final String GROUP_KEY_NOTIFICATION = "group_key_notification";
    public static final String EXTRA_NOTIFICATION = "id.co.obrolia.extra_notification";
    public static final String EXTRA_FROM_NOTIF = "id.co.obrolia.extra_from_notif";

    /**
     * Fixed id for the group summary, so each new summary replaces the previous one instead of
     * stacking.
     */
    int summaryId = 29;

    private AppPreference sessionPreference;
    private FirebaseManager firebase;
    private LocalBroadcastManager broadcaster;
    private NotificationIntentFactory notificationHelper;
    /**
     * Set by onMessageReceived and read by the helper methods below, so they always describe the
     * message currently being handled.
     */
    private FirebaseNotificationModel notificationModel;
    private CredentialManager credentialManagerV2;

    /**
     * Runs when the service is instantiated, so the application component must already exist; the
     * helpers that need a Context wait until onCreate.
     */
    public MessagingService() {
        sessionPreference = AppApplication.getAppComponent().getAppPreference();
        firebase = AppApplication.getAppComponent().getFirebaseManager();
    }

    /**
     * Reads fixed keys from the data map, and a missing key leaves its field null. The "languages"
     * value is parsed as JSON into the translation model, and a missing key gives a null
     * translation.
     */
    private FirebaseNotificationModel bindToModel(RemoteMessage remoteMessage) {
        FirebaseNotificationModel item = new FirebaseNotificationModel();
        item.setBody(remoteMessage.getData().get("body"));
        item.setTitle(remoteMessage.getData().get("title"));
        item.setNotificationId(remoteMessage.getData().get("notificationId"));
        item.setId(remoteMessage.getData().get("id"));
        item.setType(remoteMessage.getData().get("type"));
        item.setIcon(remoteMessage.getData().get("icon"));
        item.setImage(remoteMessage.getData().get("image"));
        item.setChannels(remoteMessage.getData().get("channels"));
        item.setTranslation(new Gson().fromJson(remoteMessage.getData().get("languages"), FirebaseNotificationTranslationModel.class));
        return item;
    }

    /**
     * Builds and posts one notification plus the group summary. Title and body start as English
     * defaults and are replaced by the Indonesian or English translation when the saved language
     * code is "id" or "en" and that translation exists; other codes keep the defaults.
     */
    private void generateNotification(String notificationChannelId, Uri soundUri, PendingIntent resultPendingIntent) {
        String notificationTitle = "You have new notification";
        String notificationBody = "Play Portal";

        // getLanguageCode must not return null, since equals is called on its result directly.
        if (sessionPreference.getLanguageCode().equals("id")) {
            if (notificationModel.getTranslation() != null && notificationModel.getTranslation().getIndonesian() != null) {
                notificationBody = notificationModel.getTranslation().getIndonesian().getBody();
                notificationTitle = notificationModel.getTranslation().getIndonesian().getTitle();
            }
        } else if (sessionPreference.getLanguageCode().equals("en")) {
            if (notificationModel.getTranslation() != null && notificationModel.getTranslation().getEnglish() != null) {
                notificationBody = notificationModel.getTranslation().getEnglish().getBody();
                notificationTitle = notificationModel.getTranslation().getEnglish().getTitle();
            }
        }

        int iconRes = R.drawable.ic_notif_dunia_games;

        // Android 8.0 and newer use a different small icon, and the summary below makes the same
        // choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            iconRes = R.drawable.logo_dunia_games_red;
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, notificationChannelId)
                        .setSmallIcon(iconRes)
                        .setColor(ContextCompat.getColor(this, R.color.red_96091a))
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationBody)
                        .setAutoCancel(true)
                        .setGroup(GROUP_KEY_NOTIFICATION)
                        .setContentIntent(resultPendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDeleteIntent(getDeleteIntent());

        // The image is fetched within this call and its bitmap used directly, so an image
        // notification is posted only after the download returns.
        if (StringUtils.isNotEmpty(notificationModel.getImage())) {
            String imageUrl = notificationModel.getImage();
            Bitmap bitmap = ImageLoader.downloadBitmap(imageUrl);
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        }

        if (soundUri != null) {
            mBuilder.setSound(soundUri);
        }

        // nextInt(8999) + 1000 gives ids 1000 to 9998, so separate messages usually get separate
        // notifications; a repeated draw replaces the earlier one.
        int requestId = new SecureRandom().nextInt(8999) + 1000;

        NotificationManager notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        Notification summaryNotification =
                new NotificationCompat.Builder(this, notificationChannelId)
                        .setContentTitle(getString(R.string.new_notification_title))
                        .setContentText(getString(R.string.new_notification_title))
                        .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? R.drawable.logo_dunia_games_red : iconRes)
                        .setStyle(inboxStyle.setSummaryText(getString(R.string.new_notification_title)))
                        .setGroup(GROUP_KEY_NOTIFICATION)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .setGroupSummary(true)
                        .build();

        // Channels exist only from Android 8.0. Creating a channel whose id already exists keeps
        // its existing sound and importance, so the sound set here applies only when the channel
        // is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, getString(R.string.app_name), importance);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            if (soundUri != null) {
                notificationChannel.setSound(soundUri, new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build());
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Each message uses its own random id while the summary reuses summaryId, so the shade
        // shows one summary over all grouped messages.
        notificationManager.notify(requestId, mBuilder.build());
        notificationManager.notify(summaryId, summaryNotification);
    }

    /**
     * Builds the broadcast sent when the user dismisses the notification, carrying a dismiss flag
     * and the current model. With FLAG_CANCEL_CURRENT, the random request code keeps one message's
     * dismiss intent from replacing another's unless the codes collide.
     */
    private PendingIntent getDeleteIntent() {
        Intent intent = new Intent(this, NotificationDismissReceiver.class);
        intent.putExtra("id.co.obrolia.extra_notification_dismiss", true);
        intent.putExtra("id.co.obrolia.extra_notification_model", notificationModel);
        return PendingIntent.getBroadcast(this, new SecureRandom().nextInt(9999), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Types that skip the in-app bell update; every one of them is also in isToFromChatService. A
     * null type returns false.
     */
    private boolean isChatExcludeBellNotification() {
        return notificationModel.getType() != null
                && (notificationModel.getType().equals("peldavik_channel_message")
                || notificationModel.getType().equals("peldavik_direct_message")
                || notificationModel.getType().equals("peldavik_call_single")
                || notificationModel.getType().equals("peldavik_channel_call")
                || notificationModel.getType().equals("peldavik_room_invitation")
                || notificationModel.getType().equals("peldavik_new_matchmaking"));
    }

    /**
     * Types routed to the chat component instead of a system notification; a null type returns
     * false. Moderation types such as "peldavik_room_ban" are here but not in the bell exclusion
     * list, so they still raise the bell.
     */
    private boolean isToFromChatService() {
        return notificationModel.getType() != null
                && (notificationModel.getType().equals("peldavik_channel_message")
                || notificationModel.getType().equals("peldavik_direct_message")
                || notificationModel.getType().equals("peldavik_call_single")
                || notificationModel.getType().equals("peldavik_channel_call")
                || notificationModel.getType().equals("peldavik_room_suspend")
                || notificationModel.getType().equals("peldavik_room_unsuspend")
                || notificationModel.getType().equals("peldavik_room_ban")
                || notificationModel.getType().equals("peldavik_room_unban")
                || notificationModel.getType().equals("peldavik_room_kick")
                || notificationModel.getType().equals("peldavik_room_invitation")
                || notificationModel.getType().equals("peldavik_new_matchmaking")
                || notificationModel.getType().equals("peldavik_new_post_comment")
                || notificationModel.getType().equals("peldavik_reply_message")
                || notificationModel.getType().equals("peldavik_channel_mention"));
    }

    /**
     * Logs a "notificationBar_received" event. Optional values are added only when present, but
     * notification_id is always put, even when it is null.
     */
    private void performSendAnalyticReceiveNotification() {
        if (notificationModel != null) {
            Bundle bundle = new Bundle();

            if (StringUtils.isNotEmpty(notificationModel.getTitle())) {
                bundle.putString("notification_title", TextSpanHelper.truncateText(notificationModel.getTitle()));
            }

            bundle.putString("notification_id", notificationModel.getNotificationId());

            if (StringUtils.isNotEmpty(notificationModel.getBody())) {
                bundle.putString("notification_label", TextSpanHelper.truncateText(notificationModel.getBody()));
            }

            bundle.putString("notification_channel", "FCM-API");

            if (notificationModel.getReceivedTime() != null) {
                bundle.putString("notification_received_time", String.valueOf(notificationModel.getReceivedTime().getTime()));
            }

            if (StringUtils.isNotEmpty(notificationModel.getType())) {
                bundle.putString("notification_type", notificationModel.getType());
            }

            if (StringUtils.isNotEmpty(notificationModel.getId())) {
                bundle.putString("notification_topic", notificationModel.getId());
            }

            firebase.getAnalytics().logEvent("notificationBar_received", bundle);
        }
    }

    /**
     * Shows nothing when the intent factory returns null for this model.
     */
    private void showNotificationToDevice() {
        Intent resultIntent = notificationHelper.createIntent(notificationModel);
        if (resultIntent != null) {
            // Request code 0 to 998; with FLAG_UPDATE_CURRENT a repeated code reuses the earlier
            // PendingIntent but replaces its extras with this message's.
            int requestId = new SecureRandom().nextInt(999);

            // The stack builder object will contain an artificial back stack
            // for the started Activity.
            // This ensures that navigating backward from the Activity leads out of your app to the Home screen.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

            // Adds the back stack for the Intent (but not the Intent itself)
            stackBuilder.addNextIntentWithParentStack(resultIntent);

            // Gets a PendingIntent containing the entire back stack
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(requestId, flags);

            Uri soundUri = null;

            String notificationChannelId = getString(R.string.default_notification_channel_id);


            // The stored sound path must be non-null because it is split before the emptiness
            // check. Only its last segment is kept: "a/b/ding.mp3" looks for ding.mp3 in the
            // sounds folder, and an empty path splits to one empty name that is never used.
            String customNotificationSoundPath = sessionPreference.getCustomNotificationSound();
            String[] customNotificationSoundSplit = customNotificationSoundPath.split("/");
            String customNotificationSoundName = customNotificationSoundSplit[customNotificationSoundSplit.length - 1];


            if (StringUtils.isNotEmpty(customNotificationSoundPath)) {
                soundUri = Uri.parse(FileHelper.getSoundsDir(getApplicationContext()) + "/" + customNotificationSoundName);
                // The URI's string form is the plain path again, so the file is checked at that
                // path; when the file is absent soundUri goes back to null and no custom sound is
                // set.
                File file = new File(String.valueOf(soundUri));
                if (!file.exists()) {
                    soundUri = null;
                }
            }


            generateNotification(notificationChannelId, soundUri, resultPendingIntent);
        }
    }

    @Override
    public void onCreate() {
        // Members that need the service context are created here, because the context is attached
        // only after construction.
        broadcaster = LocalBroadcastManager.getInstance(this);
        notificationHelper = NotificationIntentFactory.getInstance(this);

        // Built from the Application, so this credential manager has preferences and
        // hasValidSession can consult them.
        if (this.credentialManagerV2 == null) {
            this.credentialManagerV2 = new CredentialManager(getApplication());
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Stored in the field first, because every helper below reads notificationModel
            // instead of taking a parameter.
            notificationModel = bindToModel(remoteMessage);
            performSendAnalyticReceiveNotification();

            // The broadcast reaches in-app receivers registered for the "Notification" action, and
            // setHasNotif(true) records the unread flag in preferences.
            if (!isChatExcludeBellNotification()) {
                Intent intent = new Intent("Notification");
                broadcaster.sendBroadcast(intent);
                sessionPreference.setHasNotif(true);
            }

            if (isToFromChatService()) {
                PeldavikApplication.onReceivedMessageFirebase(remoteMessage);
            } else {
                // Leaderboard notifications need a valid session; any other non-chat type is shown
                // unconditionally.
                if (this.notificationHelper.isLeaderboardNotification(notificationModel)) {
                    if (this.credentialManagerV2.hasValidSession()) {
                        showNotificationToDevice();
                    }
                } else {
                    showNotificationToDevice();
                }

            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // Acts only when a token is already stored: it replaces it, marks it unsent and posts
        // SessionChangedEvent. When none is stored, the new token is not saved here.
        if (StringUtils.isNotEmpty(sessionPreference.getFirebaseRegistrationToken())) {
            sessionPreference.setFirebaseRegistrationToken(token);
            sessionPreference.setFirebaseTokenSent(false);
            EventBus.getDefault().post(new SessionChangedEvent());
        }
    }
}
