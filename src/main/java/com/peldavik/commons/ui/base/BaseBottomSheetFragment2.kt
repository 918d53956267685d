/*
 * Base bottom sheet that inflates layoutRes in onCreateView and builds a BottomSheetDialog styled
 * with R.style.BottomSheetDialogTheme. Once the view exists, it hands the inflated view to the
 * subclass's onPrepareView.
 */
package com.peldavik.commons.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.showFragmentToast
import com.peldavik.chat.R

abstract class BaseBottomSheetFragment2(@LayoutRes private val layoutRes: Int) : BottomSheetDialogFragment() {

    abstract fun onPrepareView(view: View, savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepareView(view, savedInstanceState)
    }

    override fun getTheme(): Int {

        return R.style.BottomSheetDialogTheme

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme here is the getTheme override, so the dialog always uses the bottom sheet style.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    protected fun <T> showToast(message: T, isError: Boolean) {
        // Any message type is turned into text with toString before it is shown.
        this.showFragmentToast(message.toString(), isError)
    }
}
