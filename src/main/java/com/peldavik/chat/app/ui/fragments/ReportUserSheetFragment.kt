/*
 * Shows a bottom sheet for reporting a user. The caller passes the profile data through
 * setProfileData, and onViewCreated then runs onPrepare, which fills the header, builds the
 * category list and wires the buttons. onPrepare also asks the presenter for categories, which
 * come back through onSuccessGetReportCategory. Choosing categories fills ids and enables submit.
 * Submit disables the button and sends email, ids and the message text to the presenter. onError
 * turns the button back on, while onSuccessReportUser closes this sheet and adds a success sheet.
 */
package com.peldavik.chat.app.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.getColorValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.handleMentionClick
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.setProfileImage
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.adapters.ReportCategoryAdapter
import com.peldavik.chat.app.ui.presenters.ReportUserSheetPresenter
import com.peldavik.chat.app.ui.views.ReportUserSheetView
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.ReportCategory
import com.peldavik.friend.app.ui.bottomsheet.report.SuccessReportBottomSheet
import java.io.File
import timber.log.Timber

class ReportUserSheetFragment : BottomSheetDialogFragment(), ReportUserSheetView.View {

    /**
     * Built with this fragment as its view, so the presenter's results arrive through the
     * overridden View callbacks below.
     */
    private val presenter: ReportUserSheetPresenter = ReportUserSheetPresenter(this)
    /**
     * Handed to the adapter as its initial selection, and replaced by onSelectedReportCategory.
     */
    private var selected: ReportCategory? = null
    private var avatar: String? = null
    private var email: String? = null
    private var name: String? = null
    private var message: String? = null
    /**
     * Passed to the adapter's constructor and never reassigned here. onSuccessGetReportCategory
     * refills this same instance in place.
     */
    private var categoryList: MutableList<ReportCategory> = ArrayList()
    private var iconBadge: File? = null
    private var fileName: String? = null
    /**
     * Category ids sent with the report. If it is empty, submitReport shows a toast instead of
     * calling the presenter.
     */
    private val ids = arrayListOf<Int>()
    private var viewAdapter: ReportCategoryAdapter? = null

    /**
     * This style is also passed to the BottomSheetDialog built in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_report_room, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPrepare()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Clears any earlier choice before onPrepare hands selected to a new adapter.
        selected = null
    }

    private fun openSuccesFragment(fragment: Fragment) {
        // The success sheet is added to the parent manager, so it stays after this sheet is
        // dismissed.
        parentFragmentManager.beginTransaction()
            .add(fragment, fragment.tag).addToBackStack(null).commit()
    }

    /**
     * Sets the enabled flag, the background and the text colour together, so the button never
     * looks enabled while it is disabled.
     */
    private fun setStateButtonSumbit(isEnabled: Boolean) {
        if (isEnabled) {
            requireView().findViewById<Button>(R.id.btn_submit).also {
                it.isEnabled = true
                it.setBackgroundResource(R.drawable.background_button_red)
            }
        } else {
            requireView().findViewById<Button>(R.id.btn_submit).also {
                it.isEnabled = false
                it.setBackgroundResource(R.drawable.background_button_red_disable)
            }
        }
        requireView().findViewById<Button>(R.id.btn_submit).setTextColor(if (isEnabled) ContextCompat.getColor(requireContext(), R.color.fontPrimary) else ContextCompat.getColor(requireContext(), R.color.white_opacity_30))
    }


    override fun onError(error: Error) {
        appToast(Utils.stringifyErrorMessage(error))
        // The submit click disabled the button, so a failed request must enable it again.
        setStateButtonSumbit(true)
    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on every resume and returns false, so the EditText still gets
        // the touch for its cursor and scrolling.
        requireView().findViewById<EditText>(R.id.et_report_message).apply {
            // Keeps the sheet from intercepting touches while the message field is focused
            setOnTouchListener { v, event ->
                if (requireView().findViewById<AppCompatEditText>(R.id.et_report_message).hasFocus()) {
                    // While the field has focus, the bottom sheet does not take vertical drags, so
                    // text can scroll instead of the sheet moving.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    // Lifting the finger hands interception back to the parent.
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_UP -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                false
            }
        }
    }

    override fun onPrepare() {
        // Clears the message field and switches the header to the user-report layout before
        // anything else is filled in.
        showUserReport()
        requireView().findViewById<TextView>(R.id.tv_online_text).apply {
            // Uses the message given to setProfileData. The view is hidden when that message is
            // null or empty.
            visibility = if(message.isNullOrEmpty() || message?.length!! <= 0) View.GONE else View.VISIBLE
            text = message
            handleMentionClick(mentionsEnabled = true, mentionColor = requireContext().getColorValue(R.color.colorSubHeader))
        }
        // The categories arrive later through onSuccessGetReportCategory.
        presenter.onGetListCategories()
        // Runs when the dialog appears. It finds the Material sheet container, sets its peek
        // height and expands it fully.
        dialog?.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // The !! throws if the dialog has no design_bottom_sheet container.
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal!!)
            behaviour.peekHeight = 3840
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The adapter and RecyclerView are set up only while a context exists.
        context?.let { ctx ->
            viewAdapter = ReportCategoryAdapter(
                ctx, presenter.userData.locale,
                object :
                    ReportCategoryAdapter.OnReportCategoryListAdapterInteractionListener {
                    // Replaces ids with the full current selection. For example, categories with
                    // ids 3 and 7 give [3, 7], and an empty list disables submit.
                    override fun onSelectedReportCategories(categories: List<ReportCategory>) {
                        with(ids){
                            clear()
                            categories.forEach {
                                add(it.id.toInt())
                            }
                        }
                        // Removes focus from the field, so its focus listener restyles the border.
                        requireView().findViewById<AppCompatEditText>(R.id.et_report_message)
                            .clearFocus()
                        setStateButtonSumbit(categories.isNotEmpty())
                    }

                    // Stores the category and enables submit but leaves ids as it is. The redraw
                    // is posted, so it runs after this callback returns.
                    override fun onSelectedReportCategory(category: ReportCategory) {
                        selected = category
                        requireView().findViewById<RecyclerView>(R.id.rv_report_category).post {
                            viewAdapter?.notifyDataSetChanged()
                        }
                        setStateButtonSumbit(true)
                    }
                }, selected, categoryList
            ).apply {
                setHasStableIds(true)
            }
            requireView().findViewById<RecyclerView>(R.id.rv_report_category).apply {
                layoutManager = LinearLayoutManager(this@ReportUserSheetFragment.context)
                adapter = viewAdapter
            }
        }

        requireView().findViewById<TextView>(R.id.tv_user_name).text = name
        requireView().findViewById<ShapeableImageView>(R.id.civ_avatar).loadImage(avatar)
        // Hides the badge when no file was given and otherwise shows the file as the badge image.
        if (iconBadge == null) requireView().findViewById<ShapeableImageView>(R.id.civ_user_badge).gone() else requireView().findViewById<ShapeableImageView>(R.id.civ_user_badge).setProfileImage(iconBadge!!)

        requireView().findViewById<AppCompatEditText>(R.id.et_report_message).apply {
            setOnFocusChangeListener { view, hasFocus ->
                if(!hasFocus) {
                    // On losing focus, an empty or whitespace-only message gets
                    // border_rounded_grey and any other text gets bg_q_grey_border_rounded. A
                    // focused field always gets the second style.
                    if ((requireView().findViewById<AppCompatEditText>(R.id.et_report_message)).text?.trim().toString().isEmpty()) requireView().findViewById<AppCompatEditText>(R.id.et_report_message).setBackgroundResource(R.drawable.border_rounded_grey) else requireView().findViewById<AppCompatEditText>(R.id.et_report_message).setBackgroundResource(R.drawable.bg_q_grey_border_rounded)
                }else{
                    requireView().findViewById<AppCompatEditText>(R.id.et_report_message).setBackgroundResource(R.drawable.bg_q_grey_border_rounded)
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_close_report_sheet).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // Disabling the button first stops repeated taps while a request is running. onError
            // or onSuccessReportUser turns it back on.
            setStateButtonSumbit(false)
            requireView().findViewById<AppCompatEditText>(R.id.et_report_message).clearFocus()
            submitReport()
        }
    }

    private fun showUserReport() {
        (requireView().findViewById<AppCompatEditText>(R.id.et_report_message)).text?.clear()
        requireView().findViewById<View>(R.id.header_section).gone()
        requireView().findViewById<View>(R.id.header_user_report).visible()
        requireView().findViewById<TextView>(R.id.tv_report_room_title).setText(R.string.label_report_user)
    }


    /**
     * Only stores the values. onPrepare and submitReport read them, so call this before the view
     * is created.
     */
    fun setProfileData(email:String, name: String?, avatar:String?, message: String, iconBadge:File?, fileName:String? = "") {
        this.avatar = avatar
        this.email = email
        this.name = name
        this.message = message
        this.iconBadge = iconBadge
        this.fileName = fileName
    }

    private fun submitReport() {
        // A null email is sent as an empty string. The message text is sent untrimmed.
        if(ids.isNotEmpty()) presenter.onReportUser(email ?: "", ids, requireView().findViewById<AppCompatEditText>(R.id.et_report_message).text.toString()) else Toast.makeText(requireActivity(), R.string.category_empty, Toast.LENGTH_SHORT).show()
    }

    override fun onSuccessGetReportCategory(reportCategories: List<ReportCategory>) {
        // The list is refilled in place, not replaced, and then the adapter is told to redraw.
        categoryList.clear()
        categoryList.addAll(reportCategories)
        viewAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows a toast, dismisses this sheet and then adds SuccessReportBottomSheet.
     */
    override fun onSuccessReportUser() {
        appToast(getString(R.string.report_user_success))
        dismiss()
        setStateButtonSumbit(true)
        // Only ClassNotFoundException is caught and logged; any other exception passes on to the
        // caller.
        try {
            openSuccesFragment(SuccessReportBottomSheet())
        } catch (e: ClassNotFoundException) {
            Timber.e(e.message)
        }
    }

    companion object {
        /**
         * Simple class name, usable as a fragment tag.
         */
        val TAG: String = ReportUserSheetFragment::class.java.simpleName

        /**
         * Takes no arguments, so the profile data must be supplied through setProfileData.
         */
        fun newInstance(): ReportUserSheetFragment {
            return ReportUserSheetFragment()
        }
    }
}
