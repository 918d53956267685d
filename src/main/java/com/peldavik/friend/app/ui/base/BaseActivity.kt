/*
 * Sets up activities by localizing their context, showing a centered custom action-bar title,
 * locking portrait orientation and registering each instance with the shared ActivityHandler while
 * it lives. attachBaseContext runs before onCreate, so the stored locale is in place before any
 * layout inflates. onCreate then calls onPrepareView, which must run before setTitle because both
 * setTitle overloads write to the lateinit customTitle. Back navigation pops the fragment back
 * stack first. Only when that stack is empty does the handler's activity count choose between
 * finishing directly and the default back behaviour.
 */
package com.peldavik.friend.app.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.friend.FriendApplication
import com.peldavik.friend.R
import com.peldavik.friend.app.infrastructures.sharedpref.UserPreferences
import com.peldavik.friend.app.infrastructures.handlers.ActivityHandler
import com.peldavik.friend.app.misc.Utils.Companion.setLocalCountryCode
import java.util.Locale

const val GALLERY_REQUEST = 1
const val MEDIA_CODE_RESULT = 100

open class BaseActivity(layoutId: Int) : AppCompatActivity(layoutId) {

    /**
     * Assigned in onPrepareView; a setTitle call before that runs hits the uninitialized lateinit
     * and throws.
     */
    private lateinit var customTitle: AppCompatTextView

    /**
     * setDisplayOptions(DISPLAY_SHOW_CUSTOM) replaces every display option with that one flag,
     * which hides the standard title. The view is wrap-content and centered. If there is no
     * support action bar, the view is built but never attached.
     */
    private fun createCustomTitleTextView(): AppCompatTextView = AppCompatTextView(this).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END

        TextViewCompat.setTextAppearance(this, R.style.Actionbar_Title)

        val params = ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }

        supportActionBar?.apply {
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        }

        supportActionBar?.setCustomView(this, params)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun onPrepareView() {
        customTitle = createCustomTitleTextView()

        // Runs after the custom view is installed. The earlier setDisplayOptions cleared all
        // flags, so enabling home-as-up here brings the up arrow back, and onOptionsItemSelected
        // routes it to onBackPressed.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Pairs with removeActivity in onDestroy; onBackPressed relies on the resulting count.
        activityHandler.addActivity(this)
    }

    /**
     * The fragment is added and hidden in one transaction, so it exists for a later show. It is
     * not on the back stack, so Back does not undo it.
     */
    protected fun addAndHideFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit()
    }

    /**
     * Same as addAndHideFragment, but the transaction is recorded under name, so Back pops it.
     */
    protected fun addAndHideWithBackStackFragment(containerId: Int, fragment: Fragment, name: String) {
        supportFragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).addToBackStack(name).commit()
    }

    /**
     * Adds the fragment with no container view and reuses its own tag; the unnamed back-stack
     * entry lets Back remove it.
     */
    protected fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(fragment, fragment.tag).addToBackStack(null).commit()
    }

    protected fun addFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
    }

    /**
     * Fetches the singleton on every access instead of caching it.
     */
    private val activityHandler: ActivityHandler
        get() = ActivityHandler.getInstance()

    /**
     * Both a null and an empty cached token count as logged out.
     */
    protected fun hasLogin(): Boolean {
        return !TextUtils.isEmpty(AuthCache.getAccessToken())
    }

    /**
     * Falls back to "en" when no locale is stored, and the country comes from the
     * setLocalCountryCode extension. For example, a stored "en" yields Locale("en",
     * "en".setLocalCountryCode()).
     */
    override fun attachBaseContext(newBase: Context?) {
        val language = UserPreferences.instance.getLocale().ifEmpty { "en" }
        val locale = Locale(language, language.setLocalCountryCode())

        val legacyConfig = if (newBase == null || newBase.resources == null) null else newBase.resources.configuration
        val config = Configuration(legacyConfig)

        // This changes the process-wide default locale, which affects formatting everywhere, not
        // only this activity.
        Locale.setDefault(locale)
        config.setLocale(locale)

        var context: Context? = null

        newBase?.let{
            context = it.createConfigurationContext(config)
        }

        super.attachBaseContext(context)
    }

    /**
     * Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
     * statusBarColor take effect. The layout flag lets content draw beneath the status bar.
     */
    protected fun requestTransparantStatusBar() {
        with(window) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }

    protected fun requestFullScreen() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Runs exactly one callback, chosen by the token state at call time.
     */
    protected fun onCheckAuth(hasLogin: () -> Unit, needLogin: () -> Unit) {
        if (this.hasLogin()) {
            hasLogin.invoke()
        } else {
            needLogin.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepareView()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityHandler.removeActivity(this)
    }

    override fun onBackPressed() {
        // If the fragment back stack has entries, one is popped and the activity stays. Otherwise
        // a handler count of 1 means this is the only registered activity, so it finishes
        // directly.
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (activityHandler.count() == 1) {
                finish()
                FriendApplication.friendConfig?.authorizedListener
            } else {
                super.onBackPressed()
            }
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Both overloads write to the custom title view, not the default action-bar title.
     */
    override fun setTitle(title: CharSequence?) {
        customTitle.text = title
    }

    override fun setTitle(titleId: Int) {
        customTitle.text = getString(titleId)
    }

    /**
     * Hides the soft keyboard on every resume. When nothing has focus, the window token passed is
     * null.
     */
    override fun onResume() {
        super.onResume()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocus?.windowToken,0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow behaves exactly like the Back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    open fun onSearchMenuPressed() {

    }

    open fun onFilterPressed() {

    }

    fun showLoadingOverlay(show: Boolean = true, msg: String? = null) {

    }
}
