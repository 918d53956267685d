/*
 * Applies the saved locale to the activity's context, registers the signed-in user with the call
 * SDK, and then decides where the user goes next. With no access token it opens onboarding.
 * Otherwise it asks the presenter to authenticate and load config, and the presenter reports back
 * through onError, onErrorUserAuth or onSuccessUserAuth. On success the activity closes leftover
 * onboarding screens, starts a background service, opens the screen named by the "type" extra and
 * finishes itself.
 */
package com.peldavik.chat.app.ui.activities

import com.peldavik.chat.app.misc.Utils.Companion.setLocalCountryCode
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.peldavik.call.dg.DgCall
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.services.MainJobService
import com.peldavik.chat.app.infrastructures.services.MainService
import com.peldavik.chat.app.misc.ChatRoomParcel
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.toParcelabeChatRoomPersonalChat
import com.peldavik.chat.app.ui.presenters.MainPresenter
import com.peldavik.chat.app.ui.views.MainView
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Profile
import com.peldavik.sdk.chat.core.util.BuildVersionUtil
import java.net.URL
import java.util.Locale
import timber.log.Timber

class MainActivity: BaseActivity(R.layout.activity_chat_main), MainView.View, DgCall.CallListener {

    /**
     * The presenter is built with this view, and onDestroy releases it when the activity goes
     * away.
     */
    private val presenter = MainPresenter(this)

    override fun attachBaseContext(newBase: Context?) {
        // With no context or no saved value, the locale falls back to "en".
        val localeCode = newBase?.getSharedPreferences("Peldavik-UserPrefs", Context.MODE_PRIVATE)?.getString("locale", "en") ?: "en"
        val userData = UserData.getInstance()
        val country = localeCode.setLocalCountryCode()
        val newLocale = Locale(localeCode, country)
        val config = Configuration(newBase?.resources?.configuration)
        // This must run before super.attachBaseContext so this activity's resources resolve in the
        // saved language; Locale.setDefault also changes the process-wide default.
        Locale.setDefault(newLocale)
        config.setLocale(newLocale)
        super.attachBaseContext(newBase?.createConfigurationContext(config))

        // Any failure here is logged and does not stop startup, including a bad avatar URL that
        // makes URL throw. A missing email or name is sent as an empty string.
        try {
            DgCall.setUserInfo(
                "${userData.userId}",
                userData.email ?: "",
                userData.userName ?: "",
                URL(extractUrlAvatar(userData.avatar))
            )
        }catch (e: Exception){
            Timber.e(e)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered before onPrepare, so call events reach this activity during
        // routing.
        DgCall.setCallListener(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        onPrepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /** This screen only routes and then finishes, so the end of a call changes nothing here. */
    override fun onCallEnd() {
    }

    override fun onError(error: Error) {
        appToast(Utils.stringifyErrorMessage(error).toString())
        finish()
    }

    override fun onErrorUserAuth(t: Throwable) {
        Timber.e(t)
        PeldavikApplication.authListener?.onError(t)
    }

    override fun onPrepare() {
        // An empty access token counts as not logged in, so onboarding opens and this screen
        // closes.
        if (presenter.userData.getDGAccessToken().isEmpty()) {

            ChatOnBoardingActivity.launch(this)

            finish()
        } else {
            // The result of authentication arrives later through onSuccessUserAuth or
            // onErrorUserAuth.
            presenter.onAuth()
            presenter.loadDataAndConfig()
        }

    }

    override fun onSuccessUserAuth(profile: Profile?) {
        PeldavikApplication.authListener?.onSuccess()

        // Onboarding and top game room screens still in the back stack are destroyed, so Back
        // cannot return to them after login.
        if(activityHandler.findActivity(ChatOnBoardingActivity::class.java) != null) {
            activityHandler.destroyActivitiesByName(ChatOnBoardingActivity::class.java)
        }

        if(activityHandler.findActivity(TopGameRoomsActivity::class.java) != null) {
            activityHandler.destroyActivitiesByName(TopGameRoomsActivity::class.java)
        }
        presenter.setChatModuleNow()
        presenter.setFirebaseToken()

        // The result of isOreoLower chooses MainService or MainJobService, and the isStarted flags
        // skip a second launch. An IllegalStateException from starting the service is swallowed so
        // routing still happens.
        val isAtLeastOreo = BuildVersionUtil.isOreoLower()
        try {
            if (isAtLeastOreo) {
                if (!MainService.isStarted) {
                    MainService.launch(this)
                }
            } else {
                if (!MainJobService.isStarted) {
                    MainJobService.launch(this)
                }
            }
        }
        catch (e: IllegalStateException) {
        }

        // For example, "personal_chat" opens ChatRoomActivity with converted room data,
        // "join_link" opens nothing, and a null or unknown type opens MyChatRoomsActivity.
        when (intent.getStringExtra("type")) {
            "create_room" ->{
                Intent(this, CreateRoomActivity::class.java).apply {
                    startActivity(this)
                }
            }
            "personal_chat" -> {
                val data = intent?.getParcelableExtra<ChatRoomParcel?>("chatRoomData")
                Intent(this, ChatRoomActivity::class.java)
                    .apply {
                        putExtra("id.co.obrolia.deeplink_or_pushnotif", true)
                        putExtra("chatRoomData", data?.toParcelabeChatRoomPersonalChat())
                        startActivity(this)
                    }
            }
            "join_room" -> {
                val data = intent?.getParcelableExtra<ChatRoomParcel?>("chatRoomData")
                Intent(this, JoinChatRoomActivity::class.java)
                    .apply {
                        putExtra("joinDiscovery", true)
                        // The extra is read again from the intent, with data as the fallback; both
                        // reads use the same key.
                        putExtra("chatRoomData",  intent?.getParcelableExtra<ChatRoomParcel?>("chatRoomData") ?: data)
                        startActivity(this)
                    }
            }
            "join_link" -> {
            }
            else -> {
                MyChatRoomsActivity.launch(this)
            }
        }

        // afterLogin fires only when a non-empty type was passed.
        if(!intent.getStringExtra("type").isNullOrEmpty()){
            PeldavikApplication.afterLoginListener?.afterLogin()
        }

        // Finishing after the new screen starts keeps this router out of the back stack.
        finish()
    }


}
