/*
 * Shows a bottom sheet of room members that keeps only the suspended or only the banned ones,
 * chosen by the type held in the arguments. Moderation choices go back to a host listener. The
 * host pushes members in through updateMemberList, which filters and refreshes the adapter. The
 * adapter calls back here, which stores selectedMember and then either asks about an unban at once
 * or opens a second action sheet with unsuspend, kick and ban. Each confirmed prompt passes
 * selectedMember to the listener, while EventBus presence events update online flags in place from
 * onViewCreated until onDestroy.
 */
package com.peldavik.chat.app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.filter
import com.peldavik.chat.app.misc.fromHtml
import com.peldavik.chat.app.misc.getColorByCompat
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.adapters.RoomMemberListAdapter
import com.peldavik.chat.domain.Participant
import com.peldavik.sdk.chat.core.event.PeldavikUserStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MemberSheetFragment : BottomSheetDialogFragment(), RoomMemberListAdapter.OnRoomMemberListAdapterInteractionListener {

    companion object {
        val TAG = MemberSheetFragment::class.java.simpleName

        fun newInstance(
                type: TypeName,
                userData: UserData,
                listener: OnSuspendedMemberFragmentInteractionListener
        ): MemberSheetFragment {
            return MemberSheetFragment().apply {
                // The key "type" must match the one the type getter reads back.
                arguments = Bundle().apply { putSerializable("type", type) }
                this.userData = userData
                this.listener = listener
            }
        }
    }

    // newInstance keeps the type in the arguments, so a sheet that the system recreates has it again.
    private val type: TypeName get() = requireArguments().getSerializable("type") as TypeName

    // Set by newInstance; a recreated sheet takes the shared user data, and its listener from its
    // host, or closes when its host is not it.
    private var userData: UserData = UserData.getInstance()
    private lateinit var listener: OnSuspendedMemberFragmentInteractionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs only when newInstance set no listener. The parent fragment is tried before the
        // activity, and a host that does not implement the interface leaves listener unset.
        if (!::listener.isInitialized) ((parentFragment ?: activity) as? OnSuspendedMemberFragmentInteractionListener)?.let { listener = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh, non-restored sheet with no listener is not dismissed here, so it depends on
        // newInstance having set one.
        if (savedInstanceState != null && !::listener.isInitialized) dismissAllowingStateLoss()
    }

    enum class TypeName {
        Suspended,
        Banned
    }

    private val memberList = mutableListOf<Participant>()
    private var viewAdapter: RoomMemberListAdapter? = null
    private lateinit var memberActionSheet: BottomSheetDialog
    private var selectedMember: Participant? = null

    interface OnSuspendedMemberFragmentInteractionListener {
        fun onUnbanMember(participant: Participant)

        fun onBanMember(participant: Participant)

        fun onKickMember(participant: Participant)

        fun onUnsuspendMember(participant: Participant)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
                R.layout.fragment_sheet_member_list,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Show the sheet fully expanded
        dialog?.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // The two branches differ only in the title string. The list contents are set by
        // updateMemberList, not here.
        when (type) {
            TypeName.Suspended -> {
                this.requireView().findViewById<TextView>(R.id.tv_member_sheet_title).text =
                        this.resources.getString(R.string.label_suspended_member)
            }

            TypeName.Banned -> {
                this.requireView().findViewById<TextView>(R.id.tv_member_sheet_title).text =
                        this.resources.getString(R.string.label_banned_member)
            }
        }

        this.requireView().findViewById<RecyclerView>(R.id.rv_member_sheet_list).apply {
            layoutManager = LinearLayoutManager(this@MemberSheetFragment.context)
            setHasFixedSize(true)
            this@MemberSheetFragment.also {
                // The fragment itself is passed as the interaction listener. memberList is handed
                // over once and is afterwards only cleared and refilled in place, never
                // reassigned.
                viewAdapter = RoomMemberListAdapter(requireContext(), memberList, null, userData, it).apply {
                    setHasStableIds(true)
                }
                adapter = viewAdapter
            }
        }

        this.requireView().findViewById<ImageView>(R.id.iv_close_sheet).apply {
            setOnClickListener { dismiss() }
        }

        EventBus.getDefault().registerGracefully(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so memberActionSheet is built on the
        // activity context only once the list is already wired. It is lateinit, so
        // onParticipantAction must not fire before this point.
        memberActionSheet = BottomSheetDialog(this.requireActivity()).apply {
            setContentView(R.layout.sheet_member_action)

            // The suspend entry is hidden for both types.
            findViewById<TextView>(R.id.tv_suspend_member)!!.apply {
                gone()
            }

            // Only the Suspended type forces unsuspend visible. For Banned, the entry keeps
            // whatever visibility the layout gives it.
            if (type == TypeName.Suspended) {
                findViewById<TextView>(R.id.tv_unsuspend_member)!!.apply {
                    visible()
                }
            }

            // The click handler is attached for both types, whether or not the entry is shown.
            findViewById<TextView>(R.id.tv_unsuspend_member)!!.apply {
                setOnClickListener {
                    promptUnsuspendMember()
                }
            }

            findViewById<TextView>(R.id.tv_kick_member)!!.apply {
                setOnClickListener {
                    promptKickMember()
                }
            }

            findViewById<TextView>(R.id.tv_ban_member)!!.apply {
                setOnClickListener {
                    promptBanMember()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a sheet destroyed before onActivityCreated built the action sheet, for
        // example one dismissed during onCreate.
        if (::memberActionSheet.isInitialized) {
            memberActionSheet.dismiss()
        }
        // This pairs with the registration in onViewCreated, so presence events stop only at
        // onDestroy rather than onDestroyView.
        EventBus.getDefault().unregisterGracefully(this)
    }

    /**
     * Like the other prompts, this relies on selectedMember being set by onParticipantAction or
     * onUnBanParticipant before the prompt opens. The confirm callback dereferences it with !!.
     */
    private fun promptUnsuspendMember() {
        Utils.showAlertPrompt(
                context as Context,
                getString(R.string.label_sure_unsuspend_message),
                "<b>${getString(R.string.label_unsuspend_member)}</b>".fromHtml(),
                context?.getColorByCompat(android.R.color.holo_blue_dark),
                false
        ) { _, _ ->
            listener.onUnsuspendMember(selectedMember!!)
            memberActionSheet.apply {
                dismiss()
            }
        }
    }

    private fun promptKickMember() {
        Utils.showAlertPrompt(
                context as Context,
                getString(R.string.label_sure_kick_member),
                "<b>${getString(R.string.label_kick_member)}</b>".fromHtml(),
                context?.getColorByCompat(android.R.color.holo_blue_dark),
                false
        ) { _, _ ->
            listener.onKickMember(selectedMember!!)
            memberActionSheet.apply {
                dismiss()
            }
        }
    }

    /**
     * Unban starts straight from the list through onUnBanParticipant, not from the action sheet,
     * so its confirm callback has no sheet to dismiss.
     */
    private fun promptUnbanMember() {
        Utils.showAlertPrompt(
                context as Context,
                getString(R.string.label_sure_unbanned_message),
                "<b>${getString(R.string.label_unban_member)}</b>".fromHtml(),
                context?.getColorByCompat(android.R.color.holo_blue_dark),
                false
        ) { _, _ ->
            listener.onUnbanMember(selectedMember!!)
        }
    }

    private fun promptBanMember() {
        Utils.showAlertPrompt(
                context as Context,
                getString(R.string.label_sure_banned_member),
                "<b>${getString(R.string.label_ban_member)}</b>".fromHtml(),
                context?.getColorByCompat(android.R.color.holo_blue_dark),
                false
        ) { _, _ ->
            listener.onBanMember(selectedMember!!)
            memberActionSheet.apply {
                dismiss()
            }
        }
    }

    /**
     * Calling this before the view exists only fills memberList, because viewAdapter is still
     * null. The adapter built later in onViewCreated then starts from the filtered list. For
     * example, five participants of which two pass filter("suspended") leave a Suspended sheet
     * showing two rows.
     */
    fun updateMemberList(memberList: List<Participant>) {
        this.memberList.clear()
        if (type == TypeName.Suspended) {
            this.memberList.addAll(memberList.toMutableList().filter("suspended"))
        } else {
            this.memberList.addAll(memberList.toMutableList().filter("banned"))
        }
        // The list is replaced wholesale, so the whole data set is refreshed rather than single
        // rows.
        viewAdapter?.notifyDataSetChanged()
    }

    override fun onUnselectedParticipant(participant: Participant) = Unit

    override fun onUnBanParticipant(participant: Participant) {
        selectedMember = participant
        promptUnbanMember()
    }

    override fun onUnBlockParticipant(participant: Participant) = Unit

    override fun onSelectedParticipant(participant: Participant) = Unit

    override fun onClickItemParticipant(participant: Participant) = Unit

    override fun onAcceptJoinRequest(participant: Participant) = Unit

    override fun onIgnoreJoinRequest(participant: Participant) = Unit


    /**
     * The member is remembered first so the unsuspend, kick or ban prompt opened from the sheet
     * acts on it.
     */
    override fun onParticipantAction(participant: Participant) {
        selectedMember = participant
        memberActionSheet.show()
    }

    @Subscribe
    fun onUserOnlinePresence(event: PeldavikUserStatusEvent) {
        // Matched on peldavikUserId, and only the first match is updated. An unknown user yields
        // null, indexOf returns -1 and nothing changes.
        val participant = this.memberList.firstOrNull { it.peldavikUserId == event.user }
        val index = this.memberList.indexOf(participant)

        if (index > -1) {
            // The participant is mutated inside memberList itself, and only that row is redrawn; a
            // user found at index 3 refreshes row 3 alone.
            this.memberList[index].isOnline = event.isOnline
            viewAdapter?.notifyItemChanged(index)
        }
    }
}
