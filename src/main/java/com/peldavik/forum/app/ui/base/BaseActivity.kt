/*
 * Base for screens that replaces the action bar title with a centred, single-line custom text
 * view, locks portrait orientation and wraps the base context in the user's saved locale. Each
 * instance is registered with a shared ActivityHandler from onCreate until onDestroy, and that
 * count decides whether Back finishes the activity. Login state is read from the cached access
 * token. Login is launched through an activity-result launcher that posts an EventBus refresh
 * event depending on the returned extra. setTitle writes to customTitle, so it works only after
 * onCreate has run onPrepareView.
 */
package com.peldavik.forum.app.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.forum.ForumApplication
import com.peldavik.forum.R
import com.peldavik.forum.app.infrastructures.events.RefreshCommentPostEvent
import com.peldavik.forum.app.infrastructures.events.RefreshPostEvent
import com.peldavik.forum.app.infrastructures.handlers.ActivityHandler
import com.peldavik.forum.app.infrastructures.sharedpref.UserPreferences
import com.peldavik.forum.app.misc.extension.localCountryCode
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity
import id.co.obrolia.presentation.page.login.LoginActivity
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.Locale

open class BaseActivity(layout: Int) : AppCompatActivity(layout) {
    /**
     * Set in onPrepareView. Reading it earlier, as setTitle does, throws because it is lateinit.
     */
    private lateinit var customTitle: AppCompatTextView

    /**
     * Fetched on every access rather than stored.
     */
    private val activityHandler: ActivityHandler
        get() = ActivityHandler.getInstance()

    @SuppressLint("SourceLockedOrientationActivity")
    private fun onPrepareView() {
        // Must run before the two calls below: assigning displayOptions replaces every action bar
        // flag, so home-as-up is enabled only because it is set afterwards.
        customTitle = createCustomTitleTextView()
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Paired with removeActivity in onDestroy. onBackPressed uses the resulting count to
        // detect the last tracked screen.
        activityHandler.addActivity(this)
    }

    private fun createCustomTitleTextView(): AppCompatTextView {
        val textView = AppCompatTextView(this)
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        TextViewCompat.setTextAppearance(textView, R.style.Actionbar_Title)
        val layoutParams = ActionBar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar?.setCustomView(textView, layoutParams)
        return textView
    }

    /**
     * Chooses between the two callbacks using the token check in hasLogin.
     */
    protected fun onCheckAuth(hasLogin: () -> Unit, needLogin: () -> Unit) {
        if (this.hasLogin()) {
            hasLogin()
        } else {
            needLogin()
        }
    }

    open fun onFilterPressed() {

    }

    open fun onSearchMenuPressed() {

    }

    /**
     * The fragment is added hidden, so the caller must show it later.
     */
    protected fun addAndHideFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment)
            .hide(fragment)
            .commit()
    }

    protected fun addAndHideWithBackStackFragment(
        containerId: Int,
        fragment: Fragment,
        name: String,
    ) {
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment)
            .hide(fragment)
            .addToBackStack(name)
            .commit()
    }

    /**
     * Adds a fragment without a container under its current tag, and records the transaction on
     * the back stack with no name so that Back removes it.
     */
    protected fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(fragment, fragment.tag)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The saved locale falls back to "en" when absent. For example, a saved "id" yields
     * Locale("id", localCountryCode("id")), and that locale is applied to a copy of the incoming
     * configuration.
     */
    override fun attachBaseContext(newBase: Context?) {
        val myLocale = UserPreferences.instance.getLocale()
        val countryCode = localCountryCode(myLocale?:"en")
        val locale = Locale(myLocale?:"en", countryCode)
        val res = newBase?.resources?.configuration
        val config = Configuration(res)
        // Changes the default locale for the whole process, not only this activity.
        Locale.setDefault(locale)
        config.setLocale(locale)
        val updateConfig = newBase?.createConfigurationContext(config)
        super.attachBaseContext(updateConfig)
    }

    protected fun addFragment(containerId: Int, fragment: Fragment) {
        // Returns early for an already added fragment instead of adding it a second time.
        if (fragment.isAdded) {
            return
        }
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment)
            .commit()
    }

    protected fun hasLogin(): Boolean {
        // TextUtils.isEmpty treats both null and "" as empty, so either means not logged in.
        return !TextUtils.isEmpty(AuthCache.getAccessToken())
    }

    fun gotoLoginPage() {
        try {
            loginLauncher.launch(
                Intent(this, LoginActivity::class.java)
                    .putExtra("id.co.obrolia.extra_go_to_post_feed", true)
            )
        } catch (cnfe: ClassNotFoundException) {
            Timber.e(cnfe.message)
        }
    }

    protected fun gotoPageNotFound() {
        try {
            startActivity(
                Intent(this, ErrorNotFoundActivity::class.java)
            )
        } catch (cnfe: ClassNotFoundException) {
            Timber.e(cnfe.message)
        }
    }

    fun showLoadingOverlay(isShow: Boolean = true, message: String? = null) {}

    /**
     * Adds the origin extra on top of the flag sent by the no-argument variant. The launcher posts
     * a refresh only when the result intent carries this key with one of its two handled values.
     */
    protected fun gotoLoginPage(extras: String) {
        try {
            loginLauncher.launch(
                Intent(this, LoginActivity::class.java)
                    .putExtra("id.co.obrolia.extra_go_to_post_feed", true)
                    .putExtra("extra_from_post_feed", extras)
            )
        } catch (cnfe: ClassNotFoundException) {
            Timber.e(cnfe.message)
        }
    }

    /**
     * Fragment entries are popped one at a time first. With an empty back stack, the last tracked
     * activity (count 1) finishes, while any other count uses the default back behaviour.
     */
    override fun onBackPressed() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (backStackCount == 0) {
            if (activityHandler.count() == 1) {
                finish()
                ForumApplication.forumConfig?.getAuthorizedListener()
            } else {
                super.onBackPressed()
            }
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Both setTitle overrides write to the custom view, because the built-in title is hidden in
     * onPrepareView.
     */
    override fun setTitle(title: CharSequence?) {
        customTitle.text = title
    }

    override fun setTitle(titleId: Int) {
        customTitle.text = getString(titleId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepareView()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityHandler.removeActivity(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Up navigation goes through the same back logic, so it pops fragments before leaving the
        // screen.
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard on every resume. With no focused view the token is null.
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    protected fun requestFullScreen() {
        val window = window
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Lets content lay out under a fully transparent status bar, clearing the translucent flag
     * that would otherwise tint it.
     */
    protected fun requestTransparantStatusBar() {
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    // Refreshes the post feed or its comments depending on where the login was started from
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Registered as a field initializer, so registration happens during construction as
            // the Activity Result API requires before the activity starts. A missing result intent
            // or any other value posts nothing.
            when (it.data?.getStringExtra("extra_from_post_feed")) {
                "extra_need_refreshed_comment_post_feed" -> {
                    EventBus.getDefault().post(RefreshCommentPostEvent())
                }
                "extra_need_refreshed_post_feed" -> {
                    EventBus.getDefault().post(RefreshPostEvent())
                }
            }
        }
}
