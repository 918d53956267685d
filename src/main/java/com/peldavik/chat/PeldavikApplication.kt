/*
 * Acts as the static entry point a host app uses to set up and open the chat module. init must run
 * first: it stores the Application context and optional config, installs emoji providers, starts
 * Firebase, the chat SDK with its custom header and push listener, a process lifecycle observer
 * and the call library, then seeds the AuthState flags from stored state. Navigation methods
 * either hand a destination key to the config's AuthorizedListener or launch
 * RoutingChatRoomActivity or MainActivity directly. Several of these methods store listeners in
 * companion fields for later screens to read. terminate undoes sign-in by disconnecting, clearing
 * the flags, posting a logout event and blanking the stored user fields.
 */
package com.peldavik.chat

import org.greenrobot.eventbus.EventBus
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import auth.AuthState
import com.google.firebase.messaging.RemoteMessage
import com.peldavik.call.dg.DgCall
import com.peldavik.chat.app.infrastructures.events.RequestLogoutEvent
import com.peldavik.chat.app.infrastructures.events.RequestUpdateDataEvent
import com.peldavik.chat.app.infrastructures.notifications.firebase.PushNotificationUtil
import com.peldavik.chat.app.misc.BaseConfig
import com.peldavik.chat.app.misc.ChatRoomParcel
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.ui.activities.MainActivity
import com.peldavik.chat.app.ui.presenters.MainPresenter
import com.peldavik.chat.app.ui.presenters.MainServicePresenter
import com.peldavik.chat.app.ui.v2.activities.RoutingChatRoomActivity
import com.peldavik.chat.domain.SearchRoom
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.jupuk.JupukInitializer
import com.peldavik.manggil.emojifull.EmojiFullManager
import com.peldavik.sdk.chat.core.PeldavikCore
import com.vanniktech.emoji.EmojiManager
import app.core.AppSingleton
import app.core.ConnectionState
import com.vanniktech.emoji.google.GoogleEmojiProvider
import com.peldavik.manggil.emojifull.EmojiFullProvider
import io.reactivex.Observable
import org.json.JSONObject
import role.DgRole
import com.google.firebase.FirebaseApp
import app.format.StringUtils2
import timber.log.Timber

class PeldavikApplication {

    /**
     * Stored in chatAction by gotoPersonalChat; it receives a map of string keys to string values.
     */
    interface ChatAction{
        fun run(data : Map<String, String>)
    }

    interface AuthListener {
        fun onSuccess()
        fun onError(throwable: Throwable)
    }

    interface AfterLoginListener {
        fun afterLogin()
    }

    interface OpenPageListener{
        fun openPage(page: String)
    }

    interface CanDGGifting {
        fun onGetDGGifting()
    }

    companion object {

        /**
         * Set only by init, so reading it earlier throws UninitializedPropertyAccessException;
         * launch and both notification handlers depend on it.
         */
        lateinit var context: Context
            private set

        /**
         * A single shared slot that gotoPersonalChat and launch overwrite, so the most recent
         * caller's listener is the one kept.
         */
        var authListener: AuthListener? = null
        var afterLoginListener: AfterLoginListener? = null
        var openPageListener: OpenPageListener? = null

        /**
         * Null when the one-argument init is used, and then every goto method that goes through
         * AuthorizedListener does nothing because of its safe calls.
         */
        var peldavikConfig: PeldavikConfig? = null

        var canDGGifting: CanDGGifting? = null

        var appState: String = ""
        var chatAction : ChatAction? = null

        @JvmStatic
        fun init(app: Application) {
            // Passing a null config means navigation through AuthorizedListener is disabled until
            // peldavikConfig is assigned.
            init(app, null)
        }

        @JvmStatic
        fun init(app: Application, config: PeldavikConfig?) {
            peldavikConfig = config
            // Assigned before the following calls because FirebaseApp and JupukInitializer are
            // given this field rather than app.
            context = app
            AppSingleton.init(app)
            EmojiManager.install(GoogleEmojiProvider())
            EmojiFullManager.install(EmojiFullProvider())
            FirebaseApp.initializeApp(context)
            JupukInitializer.init(context)

            // The SDK is set up before the header and chat config are applied, since both of those
            // configure it.
            PeldavikCore.setup(app, "YOUR_PELDAVIK_APP_ID")
            val customHeader = JSONObject()
            customHeader.put("PELDAVIK-SDK-PARTNER-KEY", "YOUR_PARTNER_KEY")
            PeldavikCore.setCustomHeader(customHeader)

            // Reset to false on every init.
            ConnectionState.active = false
            // A failure while configuring notifications is logged, and init keeps going so the
            // later steps still run.
            try {
                PeldavikCore.getChatConfig()
                        .setNotificationListener(PushNotificationUtil.instance())
                        .enableDebugMode(false)
                        .setEnableFcmPushNotification(true)
            } catch (e: Exception) {
                Timber.e(e)
            }
            // Attached to the whole-process lifecycle, not to a single activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())

            // The environment follows Utils.isDebug(): staging in debug builds and production
            // otherwise.
            DgCall.initialize(app, "https://voice.example/", "id.co.obrolia.auth0",
                    "id.co.obrolia.auth0_refresh_token",
                    "id.co.obrolia.auth0_access_token",
                    BaseConfig.desKeySharedPreferenceChat(),
                    BaseConfig.desIvSharedPreferenceChat(),
                    DgCall.TYPE_ENCRIPTION.TRIPLE_DES,
                    if (Utils.isDebug()) DgCall.ENVIRONMENT.STAGING else DgCall.ENVIRONMENT.PRODUCTION,
                    "3".toInt(),
                    BuildConfig.ENABLE_OVERLAY)

            // Seeded from persisted state: hasDgToken is true when the stored access token is
            // non-empty, and hasChatUser mirrors whether the SDK already has a user.
            AuthState.hasDgToken = !StringUtils2.isEmpty(UserData.getInstance().getDGAccessToken())
            AuthState.hasChatUser = PeldavikCore.hasSetupUser()
        }

        @JvmStatic
        fun getAuthenticationStatus(
                onSetupComplete: (() -> Unit)? = null,
                onMainAppNotSetup: (() -> Unit)? = null,
                onChatRoomNotSetup: (() -> Unit)? = null
        ) {
            // The order of the branches matters. With a stored token but no SDK user,
            // onChatRoomNotSetup runs. With no token, onMainAppNotSetup runs whether or not the
            // SDK has a user. Only when both are present does onSetupComplete run. A null callback
            // makes its case a no-op.
            when {
                !hasSetupChatRoom() && hasSetupMainApp() -> onChatRoomNotSetup?.invoke()
                !hasSetupMainApp() -> onMainAppNotSetup?.invoke()
                else -> onSetupComplete?.invoke()
            }
        }

        @JvmStatic
        fun setLocale(locale: String) {
            UserData.getInstance().updateLocale(locale)
        }

        @JvmStatic
        fun gotoLandingChatRoom(context: Context, direct: Boolean? = false) {
            // A null direct is treated as false, so only true selects tabPersonalChat.
            val directPram = direct ?: false
            val page = if (directPram) {
                "tabPersonalChat"
            } else {
                "tabChatRoom"
            }

            // Routing is left to the host through the "chat" key and tab name; with no config or
            // listener the call has no effect.
            peldavikConfig?.getAuthorizedListener()?.authorized(context, "chat", page)
        }

        @JvmStatic
        fun gotoInboxMessage(context: Context) {
            peldavikConfig?.getAuthorizedListener()?.authorized(context, "inbox_message")
        }

        @JvmStatic
        fun gotoHomeMenu(context: Context) {
            peldavikConfig?.getAuthorizedListener()?.authorized(context, "home")
        }

        @JvmStatic
        fun gotoPersonalChat(context: Context,
                             dgId: String,
                             isMultiChannel: Boolean,
                             channelId: Int? = null,
                             authListener: AuthListener,
                             chatAction: ChatAction) {
            // Both listeners are stored before launching so the routed screen can reach them, and
            // they replace any earlier ones.
            this.authListener = authListener
            this.chatAction = chatAction
            RoutingChatRoomActivity.launchPersonalChat(context, dgId, isMultiChannel, channelId)
        }

        @JvmStatic
        fun gotoFindRoomDiscovery(context: Context, gameName: String) {
            RoutingChatRoomActivity.launchFindRoomDiscovery(context, gameName)
        }

        @JvmStatic
        fun gotoChatroom(context: Context, roomId: String, channelId: String, peldavikRoomId: String,
                         peldavikCommentId: String, peldavikUniqueId: String, isMultichannel: Boolean) {
            RoutingChatRoomActivity.launchToChatRoom(context, roomId, channelId, peldavikRoomId,
                    peldavikCommentId, peldavikUniqueId, isMultichannel)
        }

        @JvmStatic
        fun hasSetupChatRoom(): Boolean {
            return PeldavikCore.hasSetupUser()
        }

        @JvmStatic
        fun hasSetupMainApp(): Boolean {
            // TextUtils.isEmpty is true for both null and "", so either case counts as not set up.
            return !TextUtils.isEmpty(UserData.getInstance().getDGAccessToken())
        }

        @JvmStatic
        fun launch(type: String, chatRoomData: ChatRoomParcel?, listener: AuthListener) {
            this@Companion.authListener = listener
            val intent = Intent(context, MainActivity::class.java)
            // Required because context is the Application rather than an Activity, and starting an
            // activity from such a context needs a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("type", type)
            // chatRoomData may be null, in which case the extra is stored as null.
            intent.putExtra("chatRoomData", chatRoomData)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onAuthChat() {
            MainPresenter(null).onAuth()
        }

        @JvmStatic
        fun updateUserData() {
            // Only posts the event; whatever subscribes on the default EventBus does the update.
            EventBus.getDefault().post(RequestUpdateDataEvent())
        }

        // handle firebase notif
        @JvmStatic
        fun onReceivedMessageFirebase(remoteMessage: RemoteMessage) {
            // Any exception is logged rather than rethrown, so a bad message does not escape into
            // the push callback.
            try {
                PushNotificationUtil.instance().handleNotification(
                        remoteMessage, context)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // handle huawei notif
        @JvmStatic
        fun onReceivedMessageHuawei(remoteMessage: com.huawei.hms.push.RemoteMessage) {
            // Same handling as the Firebase path, but for the Huawei message type.
            try {
                PushNotificationUtil.instance().handleNotification(
                        remoteMessage, context)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        @JvmStatic
        fun terminate() {
            // The connection is closed first, then the flags are cleared and the logout event is
            // posted, and finally the user fields are blanked and persisted.
            MainServicePresenter().disconnetToDGMqtt()
            AuthState.hasDgToken = false
            AuthState.hasChatUser = false
            EventBus.getDefault().post(RequestLogoutEvent())
            UserData.getInstance().apply {
                updateUsername("")
                updateAvatar("")
                identityToken = ""
                // Numeric id goes to 0 and string ids to empty; save() then writes all the changes
                // at once.
                userId = 0L
                dgUserId = ""
                peldavikUserId = ""
                save()
            }
        }

        @JvmStatic
        fun setCanGifting(canGifting: Boolean) {
            UserData.getInstance().apply {
                // The flag is saved right away rather than left for a later save.
                this.isCanGiftDGVoucher = canGifting
                save()
            }
        }

        @JvmStatic
        fun setDgRole(isDgRole: Boolean) {
            // true maps to Member and false to Guest.
            val role = if (isDgRole) DgRole.Member else DgRole.Guest
            UserCache.setDgRole(role)
        }

        @JvmStatic
        val officialRooms: Observable<SearchRoom>
            get() = ChatCore.getInstance().getOfficialRooms()

        @JvmStatic
        val userData: UserCache
            get() = UserCache
    }

}
