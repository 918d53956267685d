/*
 * Base fragment that inflates layoutRes through the Fragment constructor, calls onInitArg in
 * onCreate and calls onPrepareView in onViewCreated. It also offers toast and loading-dialog
 * helpers. One LoadingDialogFragment is created on the first showLoading or hideLoading and reused
 * for later calls.
 */
package com.peldavik.commons.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.dialog2.LoadingDialogFragment
import app.dialog2.createUnsafeLazy
import app.format.debug
import app.ui.dismissDialogSafely
import app.ui.showDialogSafely
import app.ui.showFragmentToast
import com.peldavik.commons.data.local.cache.UserCache

abstract class BaseFragment2(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    private val loadingDialog by createUnsafeLazy { LoadingDialogFragment() }
    protected val userSession by lazy { UserCache }


    /**
     * Returns 0 when the platform status_bar_height dimension is not found.
     */
    protected fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Runs from onCreate, before the view exists, so it can read arguments; the default only logs.
     */
    open fun onInitArg() {
        debug("init Args")
    }

    abstract fun onPrepareView(view: View, savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitArg()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepareView(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
    }

    protected fun showToast(message: String, isError: Boolean = false) {
        this.showFragmentToast(message, isError)
    }

    protected fun showLoading() {
        // Shown through the child fragment manager, under the dialog's tag, or loadingTag when it
        // has none yet.
        loadingDialog.showDialogSafely(childFragmentManager, loadingDialog.tag ?: "loadingTag")
    }

    protected fun hideLoading() {
        loadingDialog.dismissDialogSafely()
    }

}
