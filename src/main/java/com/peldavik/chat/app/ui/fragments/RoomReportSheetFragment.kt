/*
 * Shows a bottom sheet for reporting a chat room. It loads report categories through the
 * presenter, lets the user pick categories and write a message, then submits the report for the
 * room given to setRoomData. The presenter answers through the ReportRoomView.View overrides.
 * Category results refill the shared categoryList that the adapter reads, errors re-enable the
 * submit button, and success closes the sheet and opens a success sheet. The room must be set
 * before the view is created, because the header reads it only once and submitting with no room
 * sends nothing.
 */
package com.peldavik.chat.app.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.ui.adapters.ReportCategoryAdapter
import com.peldavik.chat.app.ui.presenters.ReportRoomPresenter
import com.peldavik.chat.app.ui.views.ReportRoomView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.ReportCategory
import com.peldavik.friend.app.ui.bottomsheet.report.SuccessReportBottomSheet
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import kotlinx.android.synthetic.main.fragment_report_room.*
import timber.log.Timber

class RoomReportSheetFragment : BottomSheetDialogFragment(), ReportRoomView.View {
    /**
     * Category last picked one at a time in the adapter. It is cleared on every attach and passed
     * to the adapter when the adapter is built, so each attach starts with nothing selected.
     */
    private var selected: ReportCategory? = null

    companion object {
        val TAG: String = RoomReportSheetFragment::class.java.simpleName

        fun newInstance(): RoomReportSheetFragment {
            return RoomReportSheetFragment()
        }
    }


    /**
     * The presenter gets this fragment as its view, and every result comes back through the
     * overrides below.
     */
    private val presenter = ReportRoomPresenter(this)
    private var viewAdapter: ReportCategoryAdapter? = null

    /**
     * This same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private var categoryList = mutableListOf<ReportCategory>()
    private var room: ChatRoom? = null
    /**
     * Ids of the currently chosen categories, rebuilt on each change of the multi-selection and
     * sent as the report's category ids.
     */
    private val ids = mutableListOf<Int>()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        selected = null
    }

    override fun onError(error: Error) {
        // Re-enabling submit after the failure toast lets the user try again.
        appToast(Utils.stringifyErrorMessage(error))
        setStateButtonSumbit(true)
    }

    override fun onResume() {
        super.onResume()
        /**
         * While the message field has focus, keeps the parent from intercepting its touch events
         * so the field can scroll inside the sheet
         */
        et_report_message.setOnTouchListener { v, event ->
            if (et_report_message.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    // When the finger is lifted the parent may intercept again. Every touch
                    // returns false so the field handles it as usual.
                    MotionEvent.ACTION_UP -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> {}
                }
            }
            return@setOnTouchListener false
        }

    }

    override fun onSuccessGetReportCategory(reportCategories: List<ReportCategory>) {
        // The list is emptied and refilled rather than replaced because the adapter holds this
        // exact instance. If the adapter is not built yet, the null-safe notify is skipped and the
        // adapter still reads the filled list later.
        categoryList.removeAll { true }
        categoryList.addAll(reportCategories)
        viewAdapter?.notifyDataSetChanged()
    }

    override fun onPrepare() {
        // Do nothing
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        header_icon_right.gone()
        // The message field starts empty when the view is created.
        et_report_message.setText("")
        // Categories are requested before the adapter exists. Results only fill categoryList,
        // which the adapter below is built over.
        presenter.onGetListCategories()

        context?.let {
            viewAdapter = ReportCategoryAdapter(
                it,
                presenter.userData.locale,
                object : ReportCategoryAdapter.OnReportCategoryListAdapterInteractionListener {
                    override fun onSelectedReportCategory(category: ReportCategory) {
                        selected = category
                        // The refresh is posted to the RecyclerView's queue instead of running
                        // inside the adapter's own callback.
                        rv_report_category.post {
                            viewAdapter?.notifyDataSetChanged()
                        }
                        setStateButtonSumbit(true)
                    }

                    override fun onSelectedReportCategories(categories: List<ReportCategory>) {
                        ids.clear()
                        categories.forEach { category ->
                            ids.add(category.id.toInt())
                        }
                        et_report_message.clearFocus()
                        // Submit stays enabled only while at least one category is chosen. For
                        // example, deselecting the last one gives an empty list, which disables
                        // the button.
                        setStateButtonSumbit(categories.isNotEmpty())
                    }
                }, selected, categoryList)
            viewAdapter?.setHasStableIds(true)
            rv_report_category.apply {
                layoutManager = LinearLayoutManager(it)
                adapter = viewAdapter
            }
        }

        /*set open bottom sheet Fullscreen */
        dialog?.setOnShowListener { _ ->
            val bottomSheet = (dialog as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            // This is set in the show listener because the design_bottom_sheet container can only
            // be looked up once the dialog is showing. Expanding it makes the sheet open fully
            // instead of at its peek height.
            BottomSheetBehavior.from(bottomSheet).apply {
                peekHeight = 3840
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        room?.let { room ->
            header_chat_avatar.loadImage(room.avatar)
            header_room_name.text = room.title
            header_room_sub_info.text = getString(
                R.string.chat_by, room.creator
            )
            // If the flag is null, the official badge is hidden. The private badge below shows
            // only when isPublic is exactly false.
            iv_official_room_header.visibility = if (this.room?.isOfficial ?: false) {
                View.VISIBLE
            } else {
                View.GONE
            }
            iv_private_room_header.visibility = if (this.room?.isPublic ?: true) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        iv_close_report_sheet.setOnClickListener {
            dismiss()
        }
        et_report_message.setOnFocusChangeListener { _, hasFocus ->
            et_report_message.setBackgroundResource(
                if (!hasFocus) {
                    // When focus leaves, the grey background returns only if the message is blank
                    // after trimming, so "   " counts as empty.
                    if (et_report_message.text?.trim().toString().isEmpty()) R.drawable.background_grey_rounded else R.drawable.border_rounded_white
                } else {
                    R.drawable.border_rounded_white
                }
            )
        }

        btn_submit.setOnClickListener {
            // Submit is disabled first to block repeated taps. Either onError or
            // onSuccessReportRoom turns it back on.
            setStateButtonSumbit(false)
            et_report_message.clearFocus()
            submitReport()
        }
    }

    override fun onSuccessReportRoom() {
        // All of this runs through the UI-thread helper because it touches views and fragment
        // transactions, whichever thread the presenter calls from.
        PeldavikAndroidUtil.runOnUIThread {
            appToast(getString(R.string.report_room_success))
            dismiss()
            setStateButtonSumbit(true)
            try {
                // A ClassNotFoundException only logs, so the toast and dismiss above still take
                // effect.
                openSuccesFragment(SuccessReportBottomSheet())
            } catch (e: ClassNotFoundException) {
                Timber.e(e.message)
            }
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the style returned by getTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        return inflater.inflate(R.layout.fragment_report_room, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setRoomData(room: ChatRoom) {
        // Must be called before onViewCreated for the header to show the room, and before submit
        // for a report to be sent.
        this.room = room
    }

    private fun openSuccesFragment(fragment: Fragment) {
        // The success sheet is added without a container, to the parent's manager rather than this
        // dismissed sheet's own, and put on the back stack so Back removes it.
        parentFragmentManager.beginTransaction().also { fm ->
            fm.add(fragment, fragment.tag)
            fm.addToBackStack(null)
            fm.commit()
        }
    }

    /**
     * The enabled flag, background and text color always change together, so the button never
     * looks enabled while it is disabled, or the other way round.
     */
    private fun setStateButtonSumbit(enabled: Boolean) {
        val backgroundResource = if (enabled) R.drawable.background_button_red else R.drawable.background_button_red_disable
        val textColor = ContextCompat.getColor(requireContext(), if (enabled) R.color.fontPrimary else R.color.white_opacity_30)
        btn_submit.isEnabled = enabled
        btn_submit.setBackgroundResource(backgroundResource)
        btn_submit.setTextColor(textColor)
    }

    private fun submitReport() {
        // With no room set nothing is sent, and the button disabled by the click stays disabled.
        room?.let {
            presenter.onReportRoom(
                roomId = it.id,
                message = et_report_message.text.toString(),
                reportCategoryIds = ids
            )
        }
    }
}
