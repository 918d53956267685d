/*
 * Gives bottom-sheet dialogs a shared theme and inflates the layout id passed to the constructor.
 * Once the view exists, it passes that view to the subclass's onPrepare. The dialog is built with
 * whatever getTheme returns, so overriding getTheme restyles both. A login check based on the
 * cached access token mirrors the one in BaseActivity.
 */
package com.peldavik.friend.app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.friend.R

abstract class BaseBottomSheet(@LayoutRes private val layoutId: Int) : BottomSheetDialogFragment() {
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Runs hasLogin when the cached token is non-empty and needLogin otherwise.
     */
    protected fun onCheckAuth(hasLogin: () -> Unit, needLogin: () -> Unit) {
        if (this.hasLogin()) {
            hasLogin.invoke()
        } else {
            needLogin.invoke()
        }
    }

    protected fun hasLogin(): Boolean {
        return !TextUtils.isEmpty(AuthCache.getAccessToken())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Uses attachToRoot false because the fragment manager adds the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so subclasses can bind widgets from the given view.
        onPrepare(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract fun onPrepare(view: View, savedInstanceState: Bundle?)
}
