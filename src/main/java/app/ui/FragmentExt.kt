package app.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun DialogFragment?.dismissDialogSafely() {
    this?.takeIf {
        it.isVisible || it.isAdded || it.isStateSaved
    }
        ?.apply {
            dismissAllowingStateLoss()
        }
}

fun DialogFragment?.showDialogSafely(fragmentManager: FragmentManager, tag: String) {
    this?.apply {
        dismissDialogSafely()
        if (fragmentManager.findFragmentByTag(tag) != null) return // mencegah muncul 2 dialog
        if (this.isStateSaved) return
        show(fragmentManager, tag)
    }
}

fun Fragment.showFragmentToast(message: String, isShort: Boolean? = null) {
    requireContext().showToast(message, isShort ?: true)
}
