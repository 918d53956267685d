/*
 * Base for bottom sheet dialogs that inflates the layout given to the constructor, builds the
 * dialog with a fixed theme and hands the created view to subclasses through onPrepare. It also
 * repeats BaseActivity's token-based login check. Its login launch is a plain startActivity, so no
 * refresh event follows a login started here.
 */
package com.peldavik.forum.app.ui.base

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.forum.R
import id.co.obrolia.presentation.page.login.LoginActivity
import timber.log.Timber

abstract class BaseBottomSheet(@LayoutRes private val layoutRes: Int) : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the theme from getTheme, so the dialog always uses
        // R.style.BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onPrepare runs only after the view is inflated and attached to the fragment, so
        // subclasses can look up views and set listeners there.
        onPrepare(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected fun onCheckAuth(hasLogin: () -> Unit, needLogin: () -> Unit) {
        if (this.hasLogin()) {
            hasLogin()
        } else {
            needLogin()
        }
    }

    abstract fun onPrepare(view: View, savedInstanceState: Bundle?)

    protected fun hasLogin(): Boolean {
        // Null or empty tokens both count as logged out.
        return !TextUtils.isEmpty(AuthCache.getAccessToken())
    }

    protected fun gotoLoginPage() {
        try {
            // Started without a result launcher, so nothing is done with the login screen's
            // result.
            startActivity(
                Intent(context, LoginActivity::class.java).putExtra(
                    "id.co.obrolia.extra_go_to_post_feed", true
                )
            )
        } catch (cnfe: ClassNotFoundException) {
            Timber.e(cnfe.message)
        }
    }
}
