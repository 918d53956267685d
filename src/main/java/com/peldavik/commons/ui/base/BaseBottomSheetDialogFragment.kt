/*
 * Base for bottom-sheet dialog fragments that inflates the layout resource passed in by a
 * subclass, shows it in a BottomSheetDialog with a fixed theme, and opens the sheet fully
 * expanded. onViewCreated registers a show listener that expands the sheet, then hands the
 * inflated view to the subclass's onPrepare.
 */
package com.peldavik.commons.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.peldavik.chat.R.style as StyleResources
import com.google.android.material.R.id as IdResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment(
    @LayoutRes private val layoutRes: Int
) : BottomSheetDialogFragment() {

    /**
     * Finds the Material sheet container by its design id and sets the peek height to the full
     * screen height, so collapsed and expanded are the same size. For example, on a 2400 px tall
     * screen the sheet peeks at 2400 px, then is forced into the expanded state.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog

        val frameLayout =
            bottomSheetDialog.findViewById<View>(IdResources.design_bottom_sheet) as FrameLayout

        val behavior = BottomSheetBehavior.from(frameLayout)
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val dialog = dialog as BottomSheetDialog
        // Expansion waits for the show event, so it runs after the dialog has displayed its
        // content.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }

        // The listener is registered before the subclass hook runs.
        onPrepare(view, bundle)
    }

    override fun getTheme(): Int {
        return StyleResources.BottomSheetDialogTheme
    }

    override fun onCreateDialog(manager: Bundle?): Dialog {
        // The theme passed here comes from getTheme, so every subclass gets the same bottom-sheet
        // style.
        return BottomSheetDialog(requireActivity(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract fun onPrepare(view: View, bundle: Bundle?)
}
