/*
 * Base for the app's screens. On creation it sets up the toolbar, locks the screen to portrait,
 * registers the activity with the shared ActivityHandler and posts an AfterLoginEvent. It then
 * refreshes the ongoing-call overlay, and it refreshes that overlay again on every resume. Before
 * any of this, attachBaseContext applies the saved locale and, when a user name is stored, passes
 * the user's details to DgCall. Back navigation checks the fragment back stack first, then the
 * ActivityHandler count and current activity class, so registering and unregistering in onCreate
 * and onDestroy keeps it correct. Toolbar items go to open hooks that subclasses override, and
 * onPrepare is the one abstract step, which runs again after a token refresh.
 */
package com.peldavik.chat.app.ui.activities

import com.peldavik.chat.app.misc.Utils.Companion.setLocalCountryCode
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import app.dialog2.LoadingDialogFragment
import common.lazyFast
import app.ui.dismissDialogSafely
import app.ui.getStatusBarHeight
import app.ui.showActivityToast
import app.ui.showDialogSafely
import com.google.android.material.appbar.AppBarLayout
import com.peldavik.call.dg.DgCall
import com.peldavik.chat.BuildConfig
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.AfterLoginEvent
import com.peldavik.chat.app.infrastructures.handlers.ActivityHandler
import com.peldavik.chat.app.misc.CallUtils
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.constant.DirectionConstant
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.v2.activities.FindRoomsV2Activity
import com.peldavik.chat.app.ui.views.BaseActivityView
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

/**
 * Subclasses pass their layout resource, and AppCompatActivity inflates it during super.onCreate.
 * The view lookups here assume that layout contains the toolbar, title and overlay ids.
 */
abstract class BaseActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes), BaseActivityView.View {

    /**
     * One loading dialog per activity, created the first time it is shown or hidden.
     */
    private val loadingDialog: LoadingDialogFragment by lazyFast {
        LoadingDialogFragment()
    }

    /**
     * Stays null unless a subclass sets it. onBackPressed uses its three states when the last
     * tracked activity is a screen not listed there.
     */
    protected var isGroupChat: Boolean? = null

    protected val userChatProfile = UserCache

    private fun isCurreantCall() {
        if (BuildConfig.ENABLE_OVERLAY) {
            // When the overlay is enabled, the layout must contain ll_call and txt_call_overlay,
            // or this non-null assignment fails.
            val group: ViewGroup = findViewById<LinearLayoutCompat>(R.id.ll_call)
            if (CallUtils.onCurrentCall()) group.visible()
            else group.gone()
            group.setOnClickListener {
                CallUtils.onLaunchCurrentCall()
            }
            findViewById<TextView>(R.id.txt_call_overlay).text = CallUtils.getCallInfo()

            CallUtils.onChangeStatusBarColor(this)

        }
    }

    private fun onPrepareView() {
        // Requires a Toolbar with id chat_action_bar in the inflated layout.
        setSupportActionBar(findViewById<Toolbar>(R.id.chat_action_bar))

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Paired with removeActivity in onDestroy; onBackPressed reads this registry's count and
        // current activity.
        activityHandler.addActivity(this)
        turnOffFullscreen()

        // Posted on every creation of any subclass.
        EventBus.getDefault().post(AfterLoginEvent())
    }

    private fun turnOffFullscreen() {
        val decorView = this.window.decorView
        // Replaces all system UI flags on the decor view with none, so the system bars are shown.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * Adds the stored user locale only when the configuration carries none. From API 24 the locale
     * list is checked; below that, the single locale field is checked. For example, an override
     * that already holds fr is returned unchanged.
     */
    private fun updateConfigurationIfSupported(cfg: Configuration): Configuration {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!cfg.locales.isEmpty) {
                return cfg
            }
            cfg.setLocale(Locale(UserData.getInstance().locale))
            cfg
        } else {
            if (cfg.locale != null) {
                return cfg
            }
            cfg.setLocale(Locale(UserData.getInstance().locale))
            cfg
        }
    }

    /**
     * The locale comes from the "Peldavik-UserPrefs" preference, with "en" when it is missing or the
     * context is null. Locale.setDefault changes the default for the whole process.
     */
    override fun attachBaseContext(newBase: Context?) {
        val lang : String = newBase?.getSharedPreferences("Peldavik-UserPrefs", Context.MODE_PRIVATE)?.getString("locale", "en") ?: "en"

        val userData = UserData.getInstance()

        // The new locale is the stored language plus the country that setLocalCountryCode derives
        // from it.
        val code = lang.setLocalCountryCode()

        val newLocale = Locale(lang, code)

        // Works on a copy, so the base context's own configuration is left untouched.
        val config = Configuration(newBase?.resources?.configuration)
        Locale.setDefault(newLocale)
        config.setLocale(newLocale)
        super.attachBaseContext(newBase?.createConfigurationContext(config))

        // Call user info is set only for a non-empty user name; a null email or name becomes "".
        // An avatar that is not a valid URL is only logged, so the activity still starts.
        if (!userData.userName.isNullOrEmpty()) {
            val userId = userData.userId.toString()
            val emailVal = userData.email ?: ""
            val usernameVal = userData.userName ?: ""
            val avatar = userData.avatar

            try {
                DgCall.setUserInfo(
                    userId = userId,
                    email = emailVal,
                    displayName = usernameVal,
                    avatar = URL(extractUrlAvatar(avatar?.takeIf { it.isNotEmpty() }))
                )
            } catch (e: MalformedURLException) {
                Timber.e(e)
            }
        }
    }

    protected fun goToPageNotFound() {
        // The exception is only logged, so on failure the user stays on the current screen.
        try {
            startActivity(Intent(this, ErrorNotFoundActivity::class.java))
        }catch (e: ClassNotFoundException) {
            Timber.e(e.message)
        }
    }

    override fun onBackPressed() {
        // Fragments on the back stack are popped first; the activity-level rules apply only once
        // the stack is empty.
        if (supportFragmentManager.backStackEntryCount == 0) {
            // Special handling happens only when this is the last activity the handler tracks;
            // otherwise default back behaviour returns to the previous one.
            if (activityHandler.count() == 1) {
                if (activityHandler.currentActivity() == MyChatRoomsActivity::class.java) {
                    // Leaving the room list as the last screen clears the chat-now flag and
                    // reports "home" to the authorized listener before the activity closes.
                    UserData.getInstance().updateModuleChatNow(false)
                    PeldavikApplication.peldavikConfig?.getAuthorizedListener()
                        ?.authorized(this, "home")
                    super.onBackPressed()
                } else if (activityHandler.currentActivity() == ChatOnBoardingActivity::class.java) {
                    super.onBackPressed()
                }
                else if (activityHandler.currentActivity() == MainActivity::class.java) {
                    super.onBackPressed()
                } else if (activityHandler.currentActivity() == BlockedUsersActivity::class.java) {
                    super.onBackPressed()
                } else if (activityHandler.currentActivity() == JoinChatRoomActivity::class.java && activityHandler.findActivity(
                        MyChatRoomsActivity::class.java
                    ) == null
                ) {
                    super.onBackPressed()
                    finish()
                    MyChatRoomsActivity.launch(this, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                } else if (activityHandler.currentActivity() == JoinChatRoomActivity::class.java) {
                    super.onBackPressed()
                } else if (activityHandler.currentActivity() == CreateChannelActivity::class.java) {
                    super.onBackPressed()
                } else if (activityHandler.currentActivity() == FindRoomsV2Activity::class.java) {
                    super.onBackPressed()
                } else if (activityHandler.currentActivity() == CreateRoomActivity::class.java) {
                    super.onBackPressed()
                } else if (activityHandler.currentActivity() == ChatRoomActivity::class.java) {
                    super.onBackPressed()
                } else if (activityHandler.currentActivity() == InviteFriendsActivity::class.java) {
                    super.onBackPressed()
                } else {
                    // Any other screen: true and false each open the landing chat room, with the
                    // opposite boolean. Null finishes the activity and sends the authorized
                    // chat-room direction to the listener.
                    if (isGroupChat == true) {
                        PeldavikApplication.gotoLandingChatRoom(this, false)
                    } else if(isGroupChat == false) {
                        PeldavikApplication.gotoLandingChatRoom(this, true)
                    }else{
                        finish()

                        PeldavikApplication.peldavikConfig?.getAuthorizedListener()
                            ?.authorized(this, DirectionConstant.DIRECTION_CHAT_ROOM_AUTHORIZED)
                    }
                }
            } else {
                super.onBackPressed()
            }
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, which inflates layoutRes, because it looks up the toolbar.
        onPrepareView()
        // The overlay is also refreshed in onResume, so call state that changed while the activity
        // was paused gets shown.
        isCurreantCall()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering keeps the handler's count accurate for later back presses.
        activityHandler.removeActivity(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up button follows the same rules as the system back key.
                onBackPressed()
                true
            }

            R.id.action_bar_call -> {
                onCallMenuPressed()
                true
            }

            R.id.action_bar_search -> {
                onSearchMenuPressed()
                true
            }

            R.id.action_bar_invite_member -> {
                onInviteMemberPressed()
                true
            }

            R.id.action_bar_setting -> {
                onSettingMenuPressed()
                true
            }

            R.id.action_bar_room_detail -> {
                onRoomDetailPresses()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isCurreantCall()
        //hide keyboard
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    override fun onUserNotLogin() {
        // Finishing after launching onboarding removes this screen from the back stack.
        ChatOnBoardingActivity.launch(this)
        finish()
    }

    protected fun requestFullScreen() {
        // Flag and mask are both FLAG_FULLSCREEN, so only that bit changes.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    protected fun setStatusBar() {
        val window = this.window
        // Clearing translucency and adding DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed for
        // statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        // The layout must contain ll_action_bar_default inside an AppBarLayout, or this cast
        // fails.
        val params =
            findViewById<LinearLayoutCompat>(R.id.ll_action_bar_default).layoutParams as AppBarLayout.LayoutParams

        // Content now lies under the status bar, so the action bar is pushed down by twice the
        // bar's height; a 24 px status bar gives a 48 px top margin.
        params.setMargins(0, 2 * this.getStatusBarHeight(), 0, 0)
        findViewById<LinearLayoutCompat>(R.id.ll_action_bar_default).layoutParams = params
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // A null title is shown as an empty string; the layout must contain tvAppBarTitle.
        findViewById<TextView>(R.id.tvAppBarTitle).text = title ?: ""
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(updateConfigurationIfSupported(overrideConfiguration))
    }

    protected fun extractUrlAvatar(string: String?): String {
        // Any non-null string is returned as is, even one that is not a URL; only null is replaced
        // by the fixed default avatar address.
        return if (string != null) string else "https://i1.wp.com/cdn.auth0.com/avatars/dg.png?ssl=1"
    }

    protected val activityHandler: ActivityHandler
        get() = ActivityHandler.getInstance()

    protected fun hideLoading() {
        loadingDialog.dismissDialogSafely()
    }

    open fun onCallMenuPressed() {
        // The default only shows a toast; subclasses with a call action override it.
        val message = getString(R.string.label_call_menu_pressed)
        appToast(message)
    }

    override fun onFinishRefreshToken() {
        // Waits 1000 ms, then runs onPrepare on the UI thread. GlobalScope is not bound to this
        // activity, so onPrepare is skipped once it has finished.
        GlobalScope.launch {
            delay(1000)
            PeldavikAndroidUtil.runOnUIThread {
                if (!isFinishing && !isDestroyed) onPrepare()
            }
        }
    }

    open fun onInviteMemberPressed() {
        val message = getString(R.string.label_invite_member_pressed)
        appToast(message)
    }

    /**
     * Subclass setup hook; in this class it is called only from onFinishRefreshToken, after the
     * delay.
     */
    abstract fun onPrepare()

    /**
     * Empty by default, so the room-detail item does nothing unless a subclass overrides this.
     */
    @Suppress("EmptyMethod")
    open fun onRoomDetailPresses() {
    }

    /**
     * Empty by default, so the search item does nothing unless a subclass overrides this.
     */
    @Suppress("EmptyMethod")
    open fun onSearchMenuPressed() {
    }

    open fun onSettingMenuPressed() {
        val message = getString(R.string.label_setting_menu_pressed)
        appToast(message)
    }

    fun showLoading() {
        // DialogFragment.tag is null until the dialog has been added, so the first show uses
        // loadingTag.
        loadingDialog.showDialogSafely(
            supportFragmentManager,
            loadingDialog.tag ?: "loadingTag"
        )
    }

    fun showLoadingOverlay(show: Boolean = true, message: String? = null) {
        // Posted to the UI thread so background work can call it. The safe calls make it a no-op
        // in layouts without fl_progress_overlay.
        PeldavikAndroidUtil.runOnUIThread {
            if (show) {
                findViewById<FrameLayout>(R.id.fl_progress_overlay)?.visible()
            } else {
                findViewById<FrameLayout>(R.id.fl_progress_overlay)?.gone()
            }
        }

    }

    open fun showToast(message: String, isLong: Boolean = true) {
        this.showActivityToast(message, isLong)
    }

}
