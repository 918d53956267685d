/*
 * Base for fragments that gate actions on login and switch child fragments. Subclasses call
 * hasLogin or onCheckAuth to branch on whether a cached access token exists, and gotoLoginPage to
 * open the login screen through a launcher registered when the fragment is built. When that screen
 * returns, the result callback reads a marker extra and posts a refresh event on the default
 * EventBus, so the feed reloads posts or reactions. The other helpers add, hide and swap fragments
 * in childFragmentManager, so their container ids must belong to this fragment's own view.
 */
package com.peldavik.forum.app.ui.base

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.forum.app.infrastructures.events.RefreshPostEvent
import com.peldavik.forum.app.infrastructures.events.RefreshUserReactionEvent
import id.co.obrolia.presentation.page.login.LoginActivity
import timber.log.Timber
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    private lateinit var loginLauncher: ActivityResultLauncher<Intent>

    init {
        // Registration happens in the constructor because the Activity Result API requires
        // launchers to be registered before the fragment is created, and registering later throws.
        // Any other marker value, or a result with no data, posts no event.
        loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            // After login, tell the feed which data has to be refreshed
            when (activityResult.data?.getStringExtra("extra_from_post_feed")) {
                "extra_need_refreshed_post_feed" -> {
                    EventBus.getDefault().post(RefreshPostEvent())
                }

                "extra_need_refreshed_user_reaction" -> {
                    EventBus.getDefault().post(RefreshUserReactionEvent())
                }
            }
        }
    }

    /**
     * Adds the fragment already hidden in the same transaction, so it is attached but stays unseen
     * until toggleFragment or toggleFragmentView shows it.
     */
    protected fun addAndHideFragment(containerId: Int, fragment: Fragment) {
        val fragmentManager = childFragmentManager
        fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit()
    }

    /**
     * Works like addAndHideFragment but records the transaction on the child back stack under
     * name, so popping that entry removes the added fragment again.
     */
    protected fun addAndHideWithBackStackFragment(containerId: Int, fragment: Fragment, name: String) {
        val fragmentManager = childFragmentManager
        fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).addToBackStack(name).commit()
    }

    protected fun addFragment(containerId: Int, fragment: Fragment) {
        val fragmentManager = childFragmentManager
        fragmentManager.beginTransaction().add(containerId, fragment).commit()
    }

    /**
     * Sets the post-feed flag but no marker extra, so a login started here makes the result
     * callback post no refresh event.
     */
    protected fun gotoLoginPage() {
        try {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_go_to_post_feed", true)
            loginLauncher.launch(intent)
        } catch (e: ClassNotFoundException) {
            Timber.e(e.message)
        }
    }

    /**
     * Inside this body the parameter named hasLogin shadows the method, so this.hasLogin() is
     * needed to reach the token check. Exactly one of the two callbacks runs.
     */
    protected fun onCheckAuth(hasLogin: () -> Unit, needLogin: () -> Unit) {
        if (this.hasLogin()) {
            hasLogin.invoke()
        } else {
            needLogin.invoke()
        }
    }

    /**
     * A null cached token and an empty one both count as logged out.
     */
    protected fun hasLogin(): Boolean {
        return !TextUtils.isEmpty(AuthCache.getAccessToken())
    }

    /**
     * commitAllowingStateLoss lets this run after the host's state is saved, although the change
     * may then be lost on restore. toggleFragmentView uses plain commit, which throws in that
     * case.
     */
    protected fun toggleFragment(activeFragment: Fragment, showFragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .hide(activeFragment)
            .show(showFragment)
            .commitAllowingStateLoss()
    }

    protected fun toggleFragmentView(activeFragment: Fragment, showFragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .hide(activeFragment)
            .show(showFragment)
            .commit()
    }

    /**
     * The extras string is sent under the same key the result callback reads. The callback only
     * acts if the returned data carries one of its two values under that key.
     */
    protected fun gotoLoginPage(extras: String) {
        try {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_go_to_post_feed", true)
            intent.putExtra("extra_from_post_feed", extras)
            loginLauncher.launch(intent)
        } catch (e: ClassNotFoundException) {
            Timber.e(e.message)
        }
    }
}
