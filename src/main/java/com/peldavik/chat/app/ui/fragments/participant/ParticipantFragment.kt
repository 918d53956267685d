/*
 * Shows a searchable, paged list of room or channel members from which the user picks
 * participants, then hands the picks back to the hosting activity. The room and channel arrive as
 * parcelable arguments, and onPrepare sets up the search box, the list, the empty-state child
 * fragment and a ParticipantPresenter, then passes the room and channel to the presenter. Each
 * load goes through onLoadParticipant to the presenter. Results come back in
 * onSuccessGetParticipant, which merges them into the list the adapter was given. The host must
 * implement OnParticipantListener and calls initialLoadParticipants to seed the selection and
 * start the first page.
 */
package com.peldavik.chat.app.ui.fragments.participant

import android.content.Context
import android.os.Bundle
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableChannel
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.addOrUpdateParticipant
import com.peldavik.chat.app.misc.addOrUpdateParticipantAndSortCreator
import com.peldavik.chat.app.misc.toDomain
import com.peldavik.chat.app.misc.updateParticipant
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.adapters.RoomMemberListAdapter
import com.peldavik.chat.app.ui.presenters.ParticipantPresenter
import app.emptystate.EmptyStateFragment
import app.emptystate.EmptyStateModel
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Participant
import com.peldavik.commons.ui.view.button.QButtonView
import app.ui.getStringRes
import app.ui2.textChanges
import app.format.orZero
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ParticipantFragment : Fragment(R.layout.fragment_members),
    ParticipantView.View,
    RoomMemberListAdapter.OnRoomMemberListAdapterInteractionListener {
    companion object {
        private const val EXTRA_DATA_CHAT_ROOM = "com.peldavik.chat.extra_data_chat_room"
        private const val EXTRA_DATA_CHANNEL = "com.peldavik.chat.extra_data_channel"

        /**
         * Either argument may be null; both go into the arguments bundle and are read back as
         * domain objects in onViewCreated.
         */
        fun newInstance(room: ParcelableChatRoom?, channel: ParcelableChannel?): ParticipantFragment {
            val fragment = ParticipantFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_DATA_CHAT_ROOM, room)
            bundle.putParcelable(EXTRA_DATA_CHANNEL, channel)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var room: ChatRoom? = null
    private var channel: Channel? = null

    private var presenter: ParticipantView.Presenter? = null
    private var participantAdapter: RoomMemberListAdapter? = null
    /**
     * Lazy, so one instance is added as a child once and then reused for every empty-state update.
     */
    private val emptyFragment by lazy { EmptyStateFragment.newInstance() }

    /**
     * Trimmed search text sent with every load; an empty value hides the result-count row in
     * setResultSearch.
     */
    private var query: String = ""

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val dataEmptyState by lazy {
        EmptyStateModel(
            R.drawable.ic_illustration_telescope,
            requireContext().getStringRes(R.string.message_search_not_found),
            requireContext().getStringRes(R.string.info_try_different_keyword)
        )
    }

    /**
     * Handed to the adapter as its memberList and changed in place rather than reassigned,
     * followed by notifyDataSetChanged.
     */
    private val participants: MutableList<Participant> = mutableListOf()
    /**
     * Selection gathered across pages and searches; it is seeded from the host in
     * initialLoadParticipants and sent back when the confirmation button is pressed.
     */
    private val updateSelectedParticipants: MutableList<Participant> = mutableListOf()
    private var listener: OnParticipantListener? = null

    /**
     * The host activity must implement this; onAttach enforces it.
     */
    interface OnParticipantListener {
        fun onSelectedParticipants(items: List<Participant>)
        fun onGetSelectedParticipants(): List<Participant>?
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before onPrepare so both fields are set when they are passed to the presenter's
        // onSetData.
        room = arguments?.getParcelable<ParcelableChatRoom>(EXTRA_DATA_CHAT_ROOM)?.toDomain()
        channel = arguments?.getParcelable<ParcelableChannel>(EXTRA_DATA_CHANNEL)?.toDomain()

        onPrepare()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at once when the host context does not implement OnParticipantListener.
        if(context !is OnParticipantListener)
            throw RuntimeException("$context ${getString(R.string.channel_list_fragment_exception)}")

        this.listener = context
    }

    override fun onResume() {
        super.onResume()
        attachPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    /**
     * Creates the presenter at most once, so the calls from onPrepare and later from onResume
     * share one instance.
     */
    private fun attachPresenter() {
        if (presenter == null) {
            presenter = ParticipantPresenter(this)
        }
    }

    private fun initAdapter() {
        participantAdapter = RoomMemberListAdapter(
            context = requireContext(),
            memberList = participants,
            selectedMembers = mutableListOf(),
            userData = UserData.getInstance(),
            listener = this,
            enableUnBannedMember = false,
            enableInvitationMember = true,
            enableOptionMenuMember = false
        )

        val layoutManager = LinearLayoutManager(requireContext())

        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_room_member).apply {
            adapter = participantAdapter
            setHasFixedSize(true)
            this.layoutManager = layoutManager
        }

        // Loads the next page only when the scroll sits exactly at the bottom: with content 2000
        // px tall in an 800 px viewport, that is scrollY 1200.
        requireView().findViewById<NestedScrollView>(R.id.nsv_members).setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, _ ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                onLoadParticipant(false)
            }
        }
    }

    private fun initFragment() {
        childFragmentManager.beginTransaction()
            .add(emptyFragment, emptyFragment.tag)
            .replace(R.id.container, emptyFragment)
            .commit()
    }

    private fun initView() {
        requireView().findViewById<TextInputLayout>(R.id.tl_search).visible()
        requireView().findViewById<QButtonView>(R.id.btn_confirmation).visible()

        requireView().findViewById<TextInputEditText>(R.id.et_search)
                .textChanges()
                .debounce(1500) // wait 1.5 sec, pass only the last input
                .onEach {
                    // A new query restarts paging as a refresh.
                    query = it?.trim().toString()
                    onLoadParticipant(true)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

        // Passes the accumulated selection list itself to the host.
        requireView().findViewById<QButtonView>(R.id.btn_confirmation).setOnClickListener {
            listener?.onSelectedParticipants(updateSelectedParticipants)
        }
    }

    override fun onClickItemParticipant(participant: Participant) {}

    override fun onParticipantAction(participant: Participant) {}

    /**
     * Flipper child 0 is shown while a refresh is pending and child 1 during a next-page load; the
     * presenter gets the current query either way.
     */
    private fun onLoadParticipant(isRefresh: Boolean) {
        requireView().findViewById<ViewFlipper>(R.id.vf_room_member)?.displayedChild = if (isRefresh) 0 else 1
        presenter?.onGetParticipant(query, isRefresh)
    }

    override fun onAcceptJoinRequest(participant: Participant) {}
    override fun onIgnoreJoinRequest(participant: Participant) {}

    override fun onPrepare() {
        attachPresenter()
        initFragment()
        initView()
        initAdapter()
        // Starts the presenter with an empty selection; the working selection is kept here in
        // updateSelectedParticipants.
        presenter?.onSetData(room, channel, emptyList())
    }

    override fun onError(error: Error) {

    }

    override fun onLoading(isLoading: Boolean) {

    }

    /**
     * Selecting and unselecting both record the participant through the same
     * addOrUpdateParticipant call, so any difference lies in the participant object passed in.
     */
    override fun onSelectedParticipant(participant: Participant) {
        updateSelectedParticipants.addOrUpdateParticipant(listOf(participant))
    }

    override fun onUnselectedParticipant(participant: Participant) {
        updateSelectedParticipants.addOrUpdateParticipant(listOf(participant))
    }

    override fun onUnBlockParticipant(participant: Participant) {}
    override fun onUnBanParticipant(participant: Participant) {}

    override fun onSuccessGetParticipant(participant: DataCollection<List<Participant>>, isRefresh: Boolean) {
        // Banned or suspended members are dropped from the page before it is shown.
        val items = participant.data.filter { it.bannedAt == null && it.suspendedAt == null }

        // True when that filter removed anyone, so the server total no longer matches what is
        // listed.
        val isInvisible = participant.data.any { it.bannedAt != null || it.suspendedAt != null }

        // A refresh throws away earlier pages before the new one is merged.
        if (isRefresh) {
            participants.clear()
            onLoadParticipant(false)
        }

        requireView().findViewById<ViewFlipper>(R.id.vf_room_member).displayedChild = 1

        // Members whose canChat is true are merged into the selection before the displayed list is
        // rebuilt.
        updateSelectedParticipants.addOrUpdateParticipant(items.filter { it.canChat == true })
        // The current user id, or an empty string when absent, is passed to the merge-and-sort
        // step.
        participants.addOrUpdateParticipantAndSortCreator(items, UserData.getInstance().peldavikUserId.orEmpty())
        // Applies the selection list to the displayed participants after every merge, so later
        // pages pick up earlier choices.
        participants.updateParticipant(updateSelectedParticipants)

        setEmptyState()

        participantAdapter?.notifyDataSetChanged()

        // Example: a refresh returning 10 items with total 30, one of them banned, shows 9; with
        // nothing filtered it shows 30.
        val resultCount = if (isInvisible) participants.size else participant.total.orZero()

        setResultSearch(resultCount)
    }

    /**
     * Child 2 is shown only when the list is empty, but the empty-state model is pushed to the
     * child fragment after every result.
     */
    private fun setEmptyState() {
        if(participants.isEmpty()) {
            requireView().findViewById<ViewFlipper>(R.id.vf_room_member)?.displayedChild = 2
        }

        emptyFragment.showState(dataEmptyState)
    }

    private fun setResultSearch(count: Int) {
        requireView().findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_count_result).visibility = if (query.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        // The plural label is used only above one, so both 0 and 1 use the singular string.
        val label = if (count > 1) R.string.label_results_search else R.string.label_result_search

        requireView().findViewById<AppCompatTextView>(R.id.tv_count_result).text = count.toString()
        requireView().findViewById<AppCompatTextView>(R.id.tv_count_result_message).text = requireContext().getStringRes(label)
    }

    /**
     * Called by the host: replaces the selection with the host's current one, or with nothing when
     * it returns null, then starts a refresh.
     */
    fun initialLoadParticipants() {
        updateSelectedParticipants.clear()
        updateSelectedParticipants.addAll(listener?.onGetSelectedParticipants().orEmpty())
        onLoadParticipant(true)
    }
}
