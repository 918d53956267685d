/*
 * Null-tolerant helpers to show and dismiss a DialogFragment, plus a fragment toast that is short
 * by default.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun DialogFragment?.dismissDialogSafely() {
    this?.takeIf {
        // Dismisses only if the dialog is visible, added or state-saved. dismissAllowingStateLoss
        // lets it dismiss even after state is saved.
        it.isVisible || it.isAdded || it.isStateSaved
    }
        ?.apply {
            dismissAllowingStateLoss()
        }
}

fun DialogFragment?.showDialogSafely(fragmentManager: FragmentManager, tag: String) {
    this?.apply {
        if (fragmentManager.findFragmentByTag(tag) != null) return // mencegah muncul 2 dialog
        // Dismisses this same dialog first, in case it is still attached under another tag.
        dismissDialogSafely()
        // Skips the show while the manager's state is saved, since show would throw then.
        if (fragmentManager.isStateSaved) return
        show(fragmentManager, tag)
    }
}

fun Fragment.showFragmentToast(message: String, isShort: Boolean? = null) {
    requireContext().showToast(message, isShort ?: true)
}
