/*
 * Shows a bottom sheet meant to list badges, opened fully expanded with a close icon in its
 * layout. The presenter is created with this fragment as its view and reports back through
 * onSuccessGetListBadge or onError. Results reach the screen only through badgeListAdapter, so an
 * update is skipped while that field is null.
 */
package com.peldavik.chat.app.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.chat.R
import com.peldavik.chat.app.ui.adapters.BadgeListAdapter
import com.peldavik.chat.app.ui.presenters.ListBadgeSheetPresenter
import com.peldavik.chat.app.ui.views.ListBadgeSheetView
import com.peldavik.chat.data.payload.api.badge.BadgeData
import com.peldavik.chat.domain.Error

class ListBadgeSheetFragment : BottomSheetDialogFragment(), ListBadgeSheetView.View {

    /**
     * Receives this fragment as its view, so its results arrive through the callbacks below.
     */
    private var presenter = ListBadgeSheetPresenter(this)
    private var badgeListAdapter: BadgeListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            // Runs each time the dialog is shown. It finds the Material design_bottom_sheet frame,
            // where the !! throws if the frame is absent. It then applies a peek height of 3840
            // pixels and forces STATE_EXPANDED, so the sheet opens fully instead of at a partial
            // height.
            dialog?.setOnShowListener {
                val dialog = dialog as BottomSheetDialog
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                val behaviour = BottomSheetBehavior.from(bottomSheet!!)
                behaviour.peekHeight = 3840
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // The close icon dismisses the whole sheet.
        requireView().findViewById<AppCompatImageView>(R.id.iv_close_role_sheet)
                .setOnClickListener {
                    dismiss()
                }

        onPrepare()
    }

    override fun onPrepare() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.sheet_other_roles_list,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Errors from the presenter are discarded without any message to the user.
     */
    override fun onError(error: Error) {
    }

    override fun onSuccessGetListBadge(badge: List<BadgeData>) {
        // The safe call drops the result when no adapter is set; otherwise the adapter merges the
        // badges through addOrUpdate.
        badgeListAdapter?.addOrUpdate(badge)
    }

    companion object {
        val TAG: String = ListBadgeSheetFragment::class.java.simpleName

        /**
         * Takes no arguments, so the returned sheet carries no state beyond its own presenter.
         */
        fun newInstance() =
            ListBadgeSheetFragment()
    }

}
