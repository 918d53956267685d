/*
 * Bottom sheet for reporting a user: it loads report categories through its presenter, lets the
 * user pick categories and type a message, and submits them for the id given by setIdTarget. The
 * adapter reports selections back through onSelectedReportCategories, which rebuilds the ids list
 * and decides whether submit is enabled. The presenter answers with
 * onSuccessGetReportUserCategory, onSuccessCreateReportUser or onError. The target id is read only
 * when the button is tapped, so setIdTarget must be called before then. A successful report
 * dismisses this sheet and opens SuccessReportBottomSheet.
 */
package com.peldavik.friend.app.ui.bottomsheet.report

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.peldavik.friend.R
import com.peldavik.friend.app.infrastructures.sharedpref.UserPreferences
import com.peldavik.friend.app.ui.adapters.ReportCategoryAdapter
import com.peldavik.friend.app.ui.base.BaseBottomSheet
import com.peldavik.friend.domain.entity.common.Error
import kotlinx.android.synthetic.main.bottom_sheet_report_friend.*
import app.report.ReportCategory

class ReportFriendBottomSheet : BaseBottomSheet(R.layout.bottom_sheet_report_friend),
    ReportFriendBottomSheetView.View,
    ReportCategoryAdapter.OnReportCategoryAdapterInteractionListener {

    companion object {
        const val ACTION_REPORT_POST = 1
        const val ACTION_REPORT_USER = 2
        const val ACTION_REPORT_COMMENT = 3

        @JvmStatic
        fun newInstance() = ReportFriendBottomSheet()
    }

    private var showType = ACTION_REPORT_POST
    private var targetId: String? = null
    /**
     * Ids of the categories currently selected, replaced wholesale on every selection change; this
     * list is what gets submitted and what decides whether submit is enabled.
     */
    private val ids: MutableList<String> = mutableListOf()
    private val userPreferences: UserPreferences by lazy {
        UserPreferences.instance
    }
    /**
     * Created on first use in onPrepare, with this sheet as its view so that its callbacks land
     * here.
     */
    private val presenter: ReportFriendBottomSheetPresenter by lazy {
        ReportFriendBottomSheetPresenter(this)
    }
    private val reportAdapter: ReportCategoryAdapter by lazy {
        // Category labels use the saved locale, falling back to English when none is stored.
        ReportCategoryAdapter(this, userPreferences.getLocale() ?: "en")
    }

    override fun onPrepare(view: View, bundle: Bundle?) {
        // Category loading starts first; the results arrive later in
        // onSuccessGetReportUserCategory.
        presenter.getReportUserCategory()
        btn_submit_report.setOnClickListener {
            // The button is disabled before the request so repeated taps cannot send duplicate
            // reports; onError or showSuccessDialogReport turns it back on.
            setStateButtonSumbit(false)
            presenter.createReportUser(
                targetId ?: "",
                et_report_message.text?.trim().toString(),
                ids
            )
        }
        tv_label_title_form_report.text = resources.getString(R.string.label_report_user)
        tv_label_reaction_report.text =
            resources.getString(R.string.label_reaction_submit_report_user)
        // The background follows focus and content: focused, or unfocused with text, uses the
        // filled style; unfocused and blank (for example only spaces, which trim to empty) falls
        // back to the plain rounded border.
        et_report_message.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (et_report_message.text?.trim().toString().isEmpty()) {
                    et_report_message.setBackgroundResource(R.drawable.border_rounded_grey)
                } else {
                    et_report_message.setBackgroundResource(R.drawable.bg_q_grey_border_rounded)
                }
            } else {
                et_report_message.setBackgroundResource(R.drawable.bg_q_grey_border_rounded)
            }
        }
        iv_arrow_back.setOnClickListener { dismiss() }
        rv_report_category.apply {
            adapter = reportAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Show the sheet fully expanded
        dialog?.setOnShowListener {
            val design = (dialog as BottomSheetDialog)
            val sheet = design.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout
            // Peek height is raised and the state set to expanded, so the sheet opens at full
            // height instead of partly collapsed.
            val behaviour = BottomSheetBehavior.from(sheet)
            behaviour.peekHeight = 3840
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onPrepare() {
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Selection and typed message are reset before the dialog goes away.
        reportAdapter.clearSelectedItem()
        et_report_message.text?.clear()
        super.onDismiss(dialog)
    }

    override fun onSelectedReportCategories(categories: List<ReportCategory>) {
        // Each callback carries the whole current selection, so the list is cleared first; an
        // empty selection leaves ids empty and disables submit.
        ids.clear()
        for (i in categories) {
            ids.add(i.id)
        }
        // Dropping focus from the message field lets its focus listener restyle the background.
        et_report_message.clearFocus()
        setStateButtonSumbit(ids.isNotEmpty())
    }

    override fun onSuccessGetReportUserCategory(items: List<ReportCategory>) {
        // The new list is handed to the adapter, then a full refresh is requested.
        reportAdapter.submitList(items)
        reportAdapter.notifyDataSetChanged()
    }

    fun reportType(showType: Int) {
        this.showType = showType
    }

    fun setIdTarget(targetId: String) {
        this.targetId = targetId
    }

    override fun onError(error: Error) {
        Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()
        // Allow another attempt while at least one category is still selected.
        setStateButtonSumbit(ids.isNotEmpty())
    }

    /**
     * The button is re-enabled, the confirmation sheet is shown on the parent fragment manager,
     * and only then is this sheet dismissed.
     */
    private fun showSuccessDialogReport() {
        setStateButtonSumbit(true)
        val sheet = SuccessReportBottomSheet.newInstance()
        sheet.show(parentFragmentManager, sheet.tag)
        dismiss()
    }

    override fun onSuccessCreateReportUser() {
        showSuccessDialogReport()
    }

    /**
     * Enables or disables submit and matches its text colour: primary font colour when enabled,
     * translucent white when disabled.
     */
    private fun setStateButtonSumbit(boolean: Boolean) {
        btn_submit_report.isEnabled = boolean
        btn_submit_report.setTextColor(
            if (boolean)
                ContextCompat.getColor(
                    requireContext(),
                    R.color.fontPrimary
                )
            else
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white_opacity_30
                )
        )
    }
}
