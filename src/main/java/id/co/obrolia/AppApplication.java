/*
 * Sets up the app process: it builds the dependency component, then starts analytics, crash
 * reporting, device identity, three in-app SDKs (chat, forum, friend) and token-refresh handling,
 * and finally fetches remote config from whichever store service the device has. Each SDK gets an
 * authorized listener that turns a string type and payload into an Activity launch with extras and
 * flags. The chat SDK also gets an unauthorized listener that routes to login, plus several
 * companion callbacks. The static component assigned in onCreate is shared state:
 * initDeviceIdentity and syncCanGiftDGVoucher read it through getAppComponent, so it must be built
 * before any init step runs.
 */
package id.co.obrolia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.preference.AppPreference;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.peldavik.chat.PeldavikApplication;
import com.peldavik.chat.PeldavikConfig;
import com.peldavik.chat.app.misc.ChatRoomParcel;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.ChatRoom;
import com.peldavik.forum.ForumApplication;
import com.peldavik.forum.ForumConfig;
import com.peldavik.forum.app.ui.activities.forbiden.ForbidenActivity;
import com.peldavik.friend.AuthorizedListener;
import com.peldavik.friend.FriendApplication;
import com.peldavik.friend.FriendConfig;

import network.StoreAvailability;
import network.RemoteConfigLoader;

import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.data.remote.response.auth0_v2.SessionToken;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.helper.view.LogoutHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.notification_v3.NotificationV3Activity;
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity;
import id.co.obrolia.page.profile_v3.ProfileV3Activity;
import id.co.obrolia.page.profile_v3.friend_profile.ProfileV3FriendActivity;
import id.co.obrolia.presentation.page.login.LoginActivity;

import app.token.TokenManager;
import app.network.model.RefreshTokenResponseData;
import component.BoosterModule;
import component.DaggerBoosterModule;
import app.di2.ContextModule;
import device.DeviceIdProvider;
import event.SessionChangedEvent;
import authtoken.AuthLocalService;
import authtoken.AuthPreference;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import timber.log.Timber;

public class AppApplication extends Application {
    /**
     * Process-wide component, assigned once in onCreate and returned by getAppComponent; any
     * caller that runs before onCreate sees null.
     */
    private static BoosterModule appComponent;

    /**
     * Starts Adjust in the production environment and registers lifecycle callbacks so every
     * activity's resume and pause reach the SDK.
     */
    private void initAdjust() {
        AdjustConfig config = new AdjustConfig(this, BaseConfig.adjustApiKey(), AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    /**
     * Initializes the default Firebase app first, because Crashlytics needs it when getInstance
     * obtains its instance.
     */
    private void initFirebase() {
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance();
    }

    /**
     * Registers the friend SDK's navigation callback, then initializes the SDK with that config.
     */
    private void initFriendSdk() {
        FriendConfig config = new FriendConfig()
                .setAuthorizedListener(new AuthorizedListener() {
                    @Override
                    public void authorized(Context context, String type, String payload) {
                        // startActivity here is the Application's own method, so every launched
                        // intent needs FLAG_ACTIVITY_NEW_TASK; MULTIPLE_TASK also lets the friend
                        // profile open as a separate task.
                        switch (type) {
                            case "other_profile":
                                Intent intent = new Intent(context, ProfileV3FriendActivity.class);
                                intent.putExtra("payload", payload);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(intent);
                                break;
                            case "personal_chat":
                                try {
                                    // The payload must be a JSON object with a "dgId" string; a
                                    // malformed payload or missing key throws, and the catch below
                                    // shows the exception message as a toast instead of opening
                                    // chat.
                                    JSONObject payloadJson = new JSONObject(payload);
                                    PeldavikApplication.gotoPersonalChat(context, payloadJson.getString("dgId"), false, null, new PeldavikApplication.AuthListener() {
                                        @Override
                                        public void onError(@NonNull Throwable throwable) {
                                            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onSuccess(){

                                        }
                                    }, (result) -> {
                                        // The result map from the chat SDK is checked for a
                                        // blocked friendship so the user lands on the forbidden
                                        // screen instead.
                                        this.openIfBlocked(context, result);
                                    });
                                } catch (Exception err) {
                                    Toast.makeText(context, err.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                break;
                            // Any type not matched above reopens the main screen on a cleared
                            // task, so unknown SDK requests still lead somewhere.
                            default:
                                Intent defaultIntent = new Intent(getApplicationContext(), MainV3Activity.class);
                                defaultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(defaultIntent);
                                break;
                        }
                    }

                    // Launches the forbidden screen only when the status value is exactly
                    // "blocked"; a missing key yields null, so nothing opens.
                    private void openIfBlocked(Context context, Map<String, String> response) {
                        if (Objects.equals(response.get("id.co.obrolia.status_friend_ship"), "blocked")){
                            startActivity(new Intent(context, ForbidenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }

                    // The friend SDK's unauthorized case is intentionally ignored, so no login
                    // redirect happens from this SDK.
                    @Override
                    public void unAuthorized(Context context, String type, Map<String, String> payload) {
                    }
                });
        FriendApplication.init(this, config);
    }

    /**
     * Forum SDK routing mirrors the friend SDK's and adds account, game feed and own-profile
     * destinations, all opened from the application context.
     */
    private void initForumSdk() {
        ForumConfig config = new ForumConfig()
                .setAuthorizedListener(new com.peldavik.forum.AuthorizedListener() {
                    @Override
                    public void authorized(Context context, String type, String payload) {
                        switch (type) {
                            case "account":
                                // The account case reuses the main screen and signals it through a
                                // boolean extra instead of opening a separate activity.
                                Intent intent = new Intent(getApplicationContext(), MainV3Activity.class);
                                intent.putExtra("id.co.obrolia.extra_open_account", true);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            case "game_feed":
                                Intent intentGameFeed = new Intent(getApplicationContext(), MainV3Activity.class);
                                intentGameFeed.putExtra("id.co.obrolia.extra_open_game_feed", true);
                                // Gson maps the payload JSON to GameData; the cast selects the
                                // Parcelable overload of putExtra, so GameData has to implement
                                // Parcelable or the cast fails at runtime.
                                intentGameFeed.putExtra("id.co.obrolia.extra_game_data", (Parcelable) new Gson().fromJson(payload, GameData.class));
                                intentGameFeed.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intentGameFeed);
                                break;
                            case "my_profile":
                                Intent myprofileIntent = new Intent(getApplicationContext(), ProfileV3Activity.class);
                                // Only the exact payload "is_other_to_my_profile" sets the flag
                                // and clears the task; null or any other payload keeps the current
                                // task, and the extra is false.
                                if (payload != null && payload.equals("is_other_to_my_profile")) {
                                    myprofileIntent.putExtra("is_other_to_my_profile", true);
                                    myprofileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                } else {
                                    myprofileIntent.putExtra("is_other_to_my_profile", false);
                                    myprofileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                startActivity(myprofileIntent);
                                break;
                            case "other_profile":
                                // Unlike the friend SDK's version, this profile launch uses
                                // NEW_TASK alone, so it can join an existing task.
                                Intent otherProfileIntent = new Intent(context, ProfileV3FriendActivity.class);
                                otherProfileIntent.putExtra("payload", payload);
                                otherProfileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(otherProfileIntent);
                                break;
                            case "personal_chat":
                                try {
                                    JSONObject payloadJson = new JSONObject(payload);
                                    // Same dgId lookup and blocked check as the friend SDK's
                                    // personal_chat case; errors from either JSON parsing or the
                                    // SDK are surfaced only as toasts.
                                    PeldavikApplication.gotoPersonalChat(context, payloadJson.getString("dgId"), false, null, new PeldavikApplication.AuthListener() {
                                        @Override
                                        public void onError(@NonNull Throwable throwable) {
                                            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onSuccess(){

                                        }
                                    }, (result) -> {
                                        this.openIfBlocked(context, result);
                                    });
                                } catch (Exception err) {
                                    Toast.makeText(context, err.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                break;
                            default:
                                Intent defaultIntent = new Intent(getApplicationContext(), MainV3Activity.class);
                                defaultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(defaultIntent);
                                break;
                        }
                    }

                    private void openIfBlocked(Context context, Map<String, String> response) {
                        if (Objects.equals(response.get("id.co.obrolia.status_friend_ship"), "blocked")){
                            startActivity(new Intent(context, ForbidenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }

                    @Override
                    public void unAuthorized(Context context, String type, Map<String, String> payload) {
                    }
                });

        ForumApplication.init(this, config);
    }

    /**
     * Reads preferences through the static component, so it depends on onCreate having assigned
     * appComponent first.
     */
    private void initDeviceIdentity() {
        AppPreference appPreference = AppApplication.getAppComponent()
                .getAppPreference();

        // Before the splash has been seen, the default shared preferences are given "en" as the
        // language.
        if (!appPreference.hasViewSplash()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            prefs.edit().putString("id.co.obrolia.language", "en").apply();
        }

        // StringUtils.isEmpty treats both null and "" as missing, so an encrypted device id is
        // generated only on first need and then persisted for later launches.
        if (StringUtils.isEmpty(appPreference.getDeviceUuid())) {
            var deviceId = new DeviceIdProvider(AppApplication.appComponent.getContextHolder().getContext()).getEncryptedDeviceId();
            appPreference.setDeviceUuid(deviceId);
        }
        Timber.d("DEVICE ID : " + appPreference.getDeviceUuid());
    }

    /**
     * Installs one listener on the TokenManager singleton; the CredentialManager and
     * AuthPreference created here are captured for every later refresh result.
     */
    private void initCredentialSync() {
        final CredentialManager credentialManager = new CredentialManager(this);
        final AuthLocalService authLocalService = new AuthPreference(getApplicationContext());

        TokenManager.INSTANCE.setTokenListener(new TokenManager.TokenListener() {
            @Override
            public void onTokenReceived(@NonNull RefreshTokenResponseData data) {
                // Fields missing from the refresh response fall back to the stored session
                SessionToken session = new SessionToken(
                        data.getAccessToken(),
                        data.getRefreshToken() != null ? data.getRefreshToken() : credentialManager.getSession().getRefreshToken(),
                        data.getIdToken(),
                        data.getTokenType(),
                        data.getScope()
                );

                // Each of the four saved fields falls back to stored data when the response omits
                // it; for example, a refresh that returns a new access token with null refresh
                // token and null expiresIn keeps the stored refresh token and the stored expiry.
                AuthenticationTokenSavingRequest request = new AuthenticationTokenSavingRequest(
                        data.getAccessToken() != null ? data.getAccessToken() : credentialManager.getSession().getTokenAccess(),
                        data.getRefreshToken() != null ? data.getRefreshToken() : credentialManager.getSession().getRefreshToken(),
                        data.getIdToken() != null ? data.getIdToken() : credentialManager.getSession().getIdToken(),
                        data.getExpiresIn() != null ? data.getExpiresIn() : authLocalService.getToken().getExpiresIn()
                );

                // The token store is written before the session, so both hold the merged values
                // from this same refresh.
                authLocalService.saveToken(request);
                credentialManager.saveSession(session);
            }

            @Override
            public void onTokenError(@NonNull Throwable e) {
                // Any refresh failure ends the session through the logout helper rather than
                // retrying.
                clearCredentials(credentialManager);
            }
        });
    }

    /**
     * Chat SDK setup: authorized types become screen launches, and the unauthorized case leads to
     * login while carrying the room the user was trying to reach.
     */
    private void initPeldavikSdk() {
        PeldavikConfig qiscuConfig = new PeldavikConfig()
                .setAuthorizedListener(new com.peldavik.chat.AuthorizedListener() {
                    @Override
                    public void authorized(Context context, String type, String payload) {
                        switch (type) {
                            case "other_profile":
                                Intent otherProfileIntent = new Intent(getApplicationContext(), ProfileV3FriendActivity.class);
                                otherProfileIntent.putExtra("payload", payload);
                                otherProfileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(otherProfileIntent);
                                break;
                            // Same profile screen as other_profile, but flagged as opened from the
                            // blocked list and started in its own task.
                            case "other_profile_blocked":
                                Intent blockedIntent = new Intent(getApplicationContext(), ProfileV3FriendActivity.class);
                                blockedIntent.putExtra("payload", payload);
                                blockedIntent.putExtra("isFromBlockedList", true);
                                blockedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(blockedIntent);
                                break;
                            case "inbox_message":
                                Intent inboxMessageIntent = new Intent(getApplicationContext(), NotificationV3Activity.class);
                                // A false value here means the notification screen opens without
                                // switching to its notification tab.
                                inboxMessageIntent.putExtra("id.co.obrolia.go_to_tab_notification", false);
                                inboxMessageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(inboxMessageIntent);
                                break;
                            case "chat":
                                // Chat data is passed to the main screen as the raw payload
                                // string, alongside a boolean that tells it to open chat.
                                Intent chatIntent = new Intent(getApplicationContext(), MainV3Activity.class);
                                chatIntent.putExtra("id.co.obrolia.extra_open_chat_data", payload);
                                chatIntent.putExtra("id.co.obrolia.extra_open_chat", true);
                                chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(chatIntent);
                                break;
                            // Not-found and default cases both clear the task, so Back does not
                            // return into the SDK's screens.
                            case "error_not_found":
                                Intent errorIntent = new Intent(getApplicationContext(), ErrorNotFoundActivity.class);
                                errorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(errorIntent);
                                break;
                            // The avatar type opens the user's own profile screen without extras.
                            case "avatar":
                                Intent avatarIntent = new Intent(getApplicationContext(), ProfileV3Activity.class);
                                avatarIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(avatarIntent);
                                break;
                            default:
                                Intent defaultIntent = new Intent(getApplicationContext(), MainV3Activity.class);
                                defaultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(defaultIntent);
                                break;
                        }
                    }

                    @Override
                    public void unAuthorized(Context context, String type, ChatRoom chatRoom) {
                        // Login is opened with the attempted action recorded; only the four listed
                        // types set the extra, to a value equal to the type, and any other type
                        // leaves it unset.
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        switch (type) {
                            case "chat_room":
                                intent.putExtra("id.co.obrolia.extra_payload_chat_room", "chat_room");
                                break;
                            case "join_link":
                                intent.putExtra("id.co.obrolia.extra_payload_chat_room", "join_link");
                                break;
                            case "join_room":
                                intent.putExtra("id.co.obrolia.extra_payload_chat_room", "join_room");
                                break;
                            case "create_room":
                                intent.putExtra("id.co.obrolia.extra_payload_chat_room", "create_room");
                                break;
                        }

                        // Builds a parcel from the room's fields, turning the numeric id into a
                        // string by concatenation; the literal true, false and null arguments are
                        // fixed values, not taken from the room.
                        ChatRoomParcel chatRoomParcel = null;
                        if (chatRoom != null) {
                            chatRoomParcel = new ChatRoomParcel("" + chatRoom.getId(), chatRoom.getUniqueId()
                                    , chatRoom.getTitle(), null, chatRoom.getCreatorId(), chatRoom.getCreator(),
                                    true, chatRoom.isPublic(), chatRoom.isJoined(), chatRoom.isSuspended(),
                                    chatRoom.getTotalParticipant(), false, chatRoom.getCurrentChannelId(),
                                    false, chatRoom.getAvatarUrl()
                            );
                        }
                        // The room extra is added only when a room was given, but the
                        // go-to-chat-room flag below is set in every case.
                        if (chatRoom != null) {
                            intent.putExtra("id.co.obrolia.extra_chat_room", chatRoomParcel);
                        }
                        intent.putExtra("id.co.obrolia.extra_go_to_chat_room", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

        // The SDK is initialized first; then its companion gets the page opener, the after-login
        // event poster and the gifting-permission sync.
        PeldavikApplication.init(this, qiscuConfig);
        PeldavikApplication.Companion.setOpenPageListener(this::openPageByName);
        PeldavikApplication.Companion.setAfterLoginListener(AppApplication::postAfterLoginEvent);
        PeldavikApplication.Companion.setCanDGGifting(AppApplication::syncCanGiftDGVoucher);
    }

    /**
     * Handles only the "account" page name by opening the main screen's account view; any other
     * name does nothing.
     */
    private void openPageByName(String pageName) {
        if (pageName.equals("account")) {
            Intent intent = new Intent(getApplicationContext(), MainV3Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id.co.obrolia.extra_open_account", true);
            startActivity(intent);
        }
    }

    /**
     * Copies the stored user privilege into the chat SDK's UserData singleton and saves it, so the
     * SDK sees the current gifting permission.
     */
    private static void syncCanGiftDGVoucher() {
        boolean canGiftDgVoucher = AppApplication.getAppComponent().getAppPreference().getUserPrivilege().canGiftDgVoucher();
        UserData.Companion.getInstance().setCanGiftDGVoucher(canGiftDgVoucher);
        UserData.Companion.getInstance().save();
    }

    /**
     * Order matters: the component is built and injected first because the init steps read it, and
     * credential sync comes after the SDKs it serves are set up.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerBoosterModule.builder()
                .application(this)
                .contextModule(new ContextModule(this))
                .build();

        appComponent.inject(this);

        initHook();
        initFirebase();
        initAdjust();
        initDeviceIdentity();
        initPeldavikSdk();
        initForumSdk();
        initFriendSdk();
        initCredentialSync();

        // Google services take priority; Huawei config is fetched only when GMS is absent, and
        // with neither, no remote config is fetched.
        StoreAvailability status = StoreAvailability.INSTANCE;
        if (status.isGmsAvailable()) {
            RemoteConfigLoader.fetchFirebaseConfig(getAppComponent().getFirebaseManager());
        } else if (status.isHuaweiAvailable()) {
            RemoteConfigLoader.fetchHuaweiConfig(getAppComponent().getExternalServices());
        }
    }

    /**
     * Logout is delegated to the helper with the application context, so it does not depend on any
     * activity being alive.
     */
    private void clearCredentials(CredentialManager credentialManager) {
        LogoutHelper.logoutFromContext(getApplicationContext(), credentialManager);
    }

    public static BoosterModule getAppComponent() {
        return appComponent;
    }

    /**
     * Posts a SessionChangedEvent on the default EventBus; only subscribers registered at that
     * moment receive it.
     */
    private static void postAfterLoginEvent() {
        EventBus.getDefault().post(new SessionChangedEvent());
    }

    private void initHook() {
    }

    /**
     * Forwards only resume and pause to Adjust for session tracking; the other lifecycle events
     * are left empty.
     */
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

    }

}
