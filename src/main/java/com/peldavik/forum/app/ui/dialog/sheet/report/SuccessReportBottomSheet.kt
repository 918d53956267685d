/*
 * Shows a bottom sheet whose only action is a continue button that closes it, and forces the sheet
 * to open fully expanded once it is shown.
 */
package com.peldavik.forum.app.ui.dialog.sheet.report

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.peldavik.forum.R
import com.peldavik.forum.app.ui.base.BaseBottomSheet

class SuccessReportBottomSheet : BaseBottomSheet(R.layout.bottom_sheet_success_report) {

    companion object {
        @JvmStatic
        fun newInstance(): SuccessReportBottomSheet {
            return SuccessReportBottomSheet()
        }
    }

    /**
     * The view is set up before the button listener is attached, and both run after the layout
     * from the constructor has been inflated.
     */
    override fun onPrepare(view: View, savedInstanceState: Bundle?) {
        setupView()
        setupAction()
    }

    private fun setupAction() {
        requireView().findViewById<AppCompatButton>(R.id.btn_continue)
            .setOnClickListener {
                dismiss()
            }
    }

    private fun setupView() {
        // The sheet's internal frame is only looked up after the dialog is shown, and the cast
        // assumes the dialog is a BottomSheetDialog, otherwise it throws ClassCastException.
        dialog?.setOnShowListener {
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // A large peek height together with STATE_EXPANDED keeps the sheet from opening half
            // collapsed.
            behaviour.peekHeight = 3840
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
