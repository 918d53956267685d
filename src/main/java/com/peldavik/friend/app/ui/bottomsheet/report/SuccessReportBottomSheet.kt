/*
 * Confirmation sheet shown after a report is sent; it opens fully expanded and closes when its
 * continue button is tapped.
 */
package com.peldavik.friend.app.ui.bottomsheet.report

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.peldavik.friend.R
import com.peldavik.friend.app.ui.base.BaseBottomSheet

class SuccessReportBottomSheet : BaseBottomSheet(R.layout.bottom_sheet_success_report) {
    companion object {
        @JvmStatic
        fun newInstance() = SuccessReportBottomSheet()
    }
    override fun onPrepare(view: View, bundle: Bundle?) {
        setupView()
        setupAction()
    }
    private fun setupView() {
        // Show the sheet fully expanded
        dialog?.setOnShowListener {
            // The listener runs later, when the dialog is shown, so the bottom-sheet container
            // exists by then and can be forced to full height.
            val design = (dialog as BottomSheetDialog)
            val sheet = design.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(sheet)
            behaviour.peekHeight = 3840
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupAction() {
        // With the safe calls, nothing is wired if the view or button is missing; otherwise
        // tapping continue simply dismisses the sheet.
        view?.findViewById<AppCompatButton>(R.id.btn_continue)?.setOnClickListener { dismiss() }
    }
}
