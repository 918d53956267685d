/*
 * Base activity that inflates the given layout. In onCreate it resets the status bar, passes the
 * launch intent to onIntentReceived, sets up R.id.toolbar, then calls onPrepareView. On resume it
 * notifies the ActivityHandler and hides the soft keyboard, and on destroy it notifies the handler
 * again. setTitle also fills the custom toolbar title view.
 */
package com.peldavik.commons.ui.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import android.view.inputmethod.InputMethodManager
import app.dialog2.LoadingDialogFragment
import app.dialog2.createUnsafeLazy
import app.format.capitalizeWords
import com.google.android.material.appbar.AppBarLayout
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.chat.app.infrastructures.handlers.ActivityHandler
import com.peldavik.chat.R
import timber.log.Timber

abstract class BaseActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes) {


    private val loadingDialog by createUnsafeLazy { LoadingDialogFragment() }
    private val userSession by lazy { UserCache }
    protected val activityHandler: ActivityHandler by lazy { ActivityHandler() }

    /**
     * False resets the system UI flags to visible. True draws behind a transparent status bar and
     * sets ll_action_bar's top margin to twice the status bar height, so 72 px gives 144 px.
     * Errors, such as a missing view or layout params that are not AppBarLayout params, are only
     * logged.
     */
    protected fun setStatusBarTransparent(makeTransparent: Boolean) {
        try {
            if (!makeTransparent) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window.statusBarColor = Color.TRANSPARENT
                //Push the ActionBar layout below the transparent status bar
                val param = findViewById<LinearLayoutCompat>(R.id.ll_action_bar)
                    .layoutParams as AppBarLayout.LayoutParams
                param.setMargins(0, getStatusBarHeight() * 2, 0, 0)
                findViewById<LinearLayoutCompat>(R.id.ll_action_bar).layoutParams = param

            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    open fun onIntentReceived(intent: Intent) {}

    abstract fun onPrepareView()

    /**
     * A null toolbar is skipped; otherwise it becomes the support action bar with its own title
     * hidden.
     */
    protected fun setupToolbar(toolbar: Toolbar?) {
        toolbar?.let {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowTitleEnabled(false)
            }
        }
    }

    /**
     * Looks up the platform status_bar_height dimension by name. getIdentifier returns 0 when the
     * dimension is absent, so the result stays 0.
     */
    protected fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTransparent(false)
        // Called before onPrepareView so subclasses can read the intent before preparing views.
        onIntentReceived(intent)
        setupToolbar(findViewById(R.id.toolbar))
        onPrepareView()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityHandler.onActivityDestroyed(this)
    }

    override fun onResume() {
        super.onResume()
        onResumeExtra()
        activityHandler.onActivityResumed(this)
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also {
            // Uses the focused view's window token, which is null when nothing has focus.
            it.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    private fun onResumeExtra() {

    }

    override fun onPause() {
        super.onPause()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // If tv_toolbar_title is missing, the error is only logged; super has already set the
        // window title.
        try {
            findViewById<AppCompatTextView>(R.id.tv_toolbar_title).apply {
                text = title.toString().capitalizeWords()
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }

    }


}
