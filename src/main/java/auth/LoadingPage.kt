/*
 * Fragment contract whose default setupLoading only delegates to the implementer's
 * initLoadingDialog.
 */
package auth

import androidx.viewbinding.ViewBinding
import app.base.EventFragment

interface LoadingPage<VB : ViewBinding> : EventFragment<VB> {

    fun initLoadingDialog()

    fun setupLoading() {
        initLoadingDialog()
    }
}
