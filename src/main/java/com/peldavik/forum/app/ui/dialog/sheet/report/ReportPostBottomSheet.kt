/*
 * Shows a bottom sheet form where the user picks report categories and writes a message to report
 * a post, a comment or a user. The caller sets the report kind with reportType and the target with
 * setIdTarget before the sheet is shown, because onPrepare reads both. onPrepare then asks the
 * presenter for the matching category list, which comes back through the onSuccessGet callbacks
 * into the adapter. Category picks flow from the adapter into ids, which controls the submit
 * button. A successful create opens SuccessReportBottomSheet and dismisses this sheet.
 */
package com.peldavik.forum.app.ui.dialog.sheet.report

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.report.ReportCategory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.peldavik.forum.R
import com.peldavik.forum.app.infrastructures.sharedpref.UserPreferences
import com.peldavik.forum.app.ui.adapters.ReportCategoryPostAdapter
import com.peldavik.forum.app.ui.base.BaseBottomSheet
import com.peldavik.forum.domain.entity.common.Error
import kotlinx.android.synthetic.main.bottom_sheet_report_post.*

class ReportPostBottomSheet : BaseBottomSheet(R.layout.bottom_sheet_report_post),
    ReportPostBottomSheetView.View,
    ReportCategoryPostAdapter.OnReportCategoryPostAdapterInteractionListener {

    // Defaults to ACTION_REPORT_POST. Any value other than ACTION_REPORT_POST or
    // ACTION_REPORT_COMMENT, including ACTION_REPORT_USER, takes the user-report branches here and
    // on submit.
    private var showType = 1
    // Stays null until setIdTarget is called; submit then sends an empty string in its place.
    private var targetId: String? = null

    private val userPreferences: UserPreferences by lazy { UserPreferences.instance }
    private val presenter by lazy { ReportPostBottomSheetPresenter(this) }
    // The adapter gets "en" when no locale is stored in preferences.
    private val reportAdapter by lazy { ReportCategoryPostAdapter(this, userPreferences.getLocale() ?: "en") }
    // Ids of the currently selected categories, which are passed to the presenter on submit.
    private val ids = ArrayList<String>()

    override fun onPrepare(view: View, savedInstanceState: Bundle?) {
        when (showType) {
            ACTION_REPORT_POST -> {
                presenter.getReportForumCategory()
                tv_label_title_form_report.text = resources.getString(R.string.label_report_post)
                tv_label_reaction_report.text = resources.getString(R.string.label_reaction_submit_report_post)
            }
            ACTION_REPORT_COMMENT -> {
                presenter.getReportForumCategory()
                tv_label_title_form_report.text = resources.getString(R.string.label_report_comment)
                tv_label_reaction_report.text = resources.getString(R.string.label_reaction_submit_report_comment)
            }
            else -> {
                presenter.getReportUserCategory()
                tv_label_title_form_report.text = resources.getString(R.string.label_report_user)
                tv_label_reaction_report.text = resources.getString(R.string.label_reaction_submit_report_user)
            }
        }

        iv_arrow_back.setOnClickListener {
            dismiss()
        }

        btn_submit_report.setOnClickListener {
            // Disabling the button first means it cannot be tapped again while the request runs.
            // Success re-enables it, while an error leaves it disabled.
            setStateButtonSumbit(false)
            when(showType) {
                ACTION_REPORT_POST -> presenter.createReportPost(targetId ?: "", et_report_message.text?.trim().toString(), ids)
                ACTION_REPORT_COMMENT -> presenter.createReportComment(targetId ?: "", et_report_message.text?.trim().toString(), ids)
                else -> presenter.createReportUser(targetId ?: "", et_report_message.text?.trim().toString(), ids)
            }
        }

        // The plain grey border shows only when the box is unfocused and its trimmed text is
        // empty. When focused or holding text, the box gets the white-stroke border.
        et_report_message.setOnFocusChangeListener { _, hasFocus ->
            et_report_message.setBackgroundResource(
                if (!hasFocus) {
                    if (et_report_message.text?.trim().toString().isEmpty()) R.drawable.border_rounded_grey
                    else R.drawable.border_rounded_grey_stroke_white
                } else R.drawable.border_rounded_grey_stroke_white
            )
        }

        rv_report_category.apply {
            adapter = reportAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Fully expand the sheet once it is shown
        dialog?.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            // Reaches the Material sheet container through the library's view id so its behaviour
            // can be driven directly.
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.peekHeight = 3840
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onPrepare() {}

    override fun onSelectedReportCategories(categories: List<ReportCategory>) {
        // ids is rebuilt from the given list on each call rather than appended to. For example,
        // two categories arriving gives two ids and an enabled button, and an empty list clears
        // ids and disables it.
        ids.clear()
        categories.forEach {
            ids.add(it.id)
        }
        // Dropping focus fires the focus listener, so the message box border is restyled.
        et_report_message.clearFocus()
        setStateButtonSumbit(ids.isNotEmpty())
    }

    private fun setStateButtonSumbit(condition: Boolean) {
        btn_submit_report.isEnabled = condition
        btn_submit_report.setTextColor(if (condition) ContextCompat.getColor(requireContext(), R.color.fontPrimary) else ContextCompat.getColor(requireContext(), R.color.white_opacity_30))
    }

    override fun onSuccessCreateReportComment() {
        showSuccessDialogReport()
    }

    override fun onSuccessCreateReportPost() {
        showSuccessDialogReport()
    }

    override fun onSuccessCreateReportUser() {
        showSuccessDialogReport()
    }

    private fun showSuccessDialogReport() {
        // Re-enabled before dismissing so the button is not left disabled when this instance is
        // shown again.
        setStateButtonSumbit(true)
        val sheet = SuccessReportBottomSheet.newInstance()
        sheet.show(parentFragmentManager, sheet.tag)
        dismiss()
    }

    override fun onSuccessGetReportForumCategory(items: List<ReportCategory>) {
        reportAdapter.submitList(items)
    }

    override fun onSuccessGetReportUserCategory(items: List<ReportCategory>) {
        reportAdapter.submitList(items)
        // Forces a full rebind in addition to submitList.
        reportAdapter.notifyDataSetChanged()
    }

    override fun onError(error: Error) {
        // Submit stays disabled after a failure until onSelectedReportCategories receives a
        // non-empty selection.
        setStateButtonSumbit(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears the selection and the message so that showing this instance again starts empty.
        reportAdapter.clearSelectedItem()
        et_report_message.text?.clear()
        super.onDismiss(dialog)
    }

    companion object {
        const val ACTION_REPORT_POST = 1
        const val ACTION_REPORT_USER = 2
        const val ACTION_REPORT_COMMENT = 3
        const val TAG = "ReportTag"

        @JvmStatic
        fun newInstance(): ReportPostBottomSheet {
            return ReportPostBottomSheet()
        }
    }

    // Has to be called before the sheet is prepared, since onPrepare branches on showType when
    // choosing titles and which list to load.
    fun reportType(showType: Int) {
        this.showType = showType
    }

    fun setIdTarget(targetId: String) {
        this.targetId = targetId
    }
}
