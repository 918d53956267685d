/*
 * Shows a room's channels in a scrolling list and keeps that list current. Room data and an origin
 * flag come from the fragment arguments. Once the view exists, the adapter and views are set up
 * and a first load is requested through the presenter, which calls back with results or errors.
 * The shared channelList backs the adapter, so every path that changes it must also notify the
 * adapter: presenter callbacks, and EventBus events for created, updated or moderated channels.
 * The bus is registered in onResume and unregistered in onDestroy.
 */
package com.peldavik.chat.app.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.ChannelCreatedEvent
import com.peldavik.chat.app.infrastructures.events.ChannelModerationEvent
import com.peldavik.chat.app.infrastructures.events.ChannelUpdatedEvent
import com.peldavik.chat.app.misc.ParcelableChatRoom
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.addOrUpdateChannel
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.sortByTypeThenName
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.activities.CreateChannelActivity
import com.peldavik.chat.app.ui.adapters.ChannelListSettingAdapter
import com.peldavik.chat.app.ui.presenters.RoomChannelSettingPresenter
import com.peldavik.chat.app.ui.views.RoomChannelSettingView
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.Error
import app.format.registerSafely
import app.format.unregisterSafely
import app.format.capitalizeWords
import app.ui.getStringRes
import app.ui.showFragmentToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RoomChannelSettingFragment : Fragment(R.layout.fragment_room_channel), RoomChannelSettingView.View,
    ChannelListSettingAdapter.OnChannelListAdapterInteractionListener {

    /**
     * Created in onPrepare or onResume, whichever runs first; both check for null, so a later call
     * reuses the existing presenter.
     */
    private var presenter: RoomChannelSettingView.Presenter? = null

    var channelListSettingAdapter: ChannelListSettingAdapter? = null
    private var isFromFindOrDiscoveryPage: Boolean = false
    /**
     * The adapter's backing list, handed over in initAdapter, so changes here are what the list
     * shows. A refreshing load clears it in onSuccessGetChannels.
     */
    private val channelList: ArrayList<Channel> = arrayListOf()
    /**
     * The room whose channels are listed; its id is required by onGetChannels and filters
     * moderation events.
     */
    private var roomParcel: ParcelableChatRoom? = null

    companion object {
        private const val ARG_SECTION_NUMBER = "com.peldavik.chat.extra_section_number"
        const val ARG_CHAT_ROOM = "com.peldavik.chat.extra_chat_room"

        @JvmStatic
        fun newInstance(sectionNumber: Int): RoomChannelSettingFragment {
            return RoomChannelSettingFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onPrepare has to run after the view exists because initAdapter and initView call
        // requireView.
        onPrepare()
    }

    override fun onError(error: Error) {
        showFragmentToast("${getString(R.string.label_failed)} ${Utils.stringifyErrorMessage(error)}")
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        EventBus.getDefault().unregisterSafely(this)
    }

    override fun onPrepare() {
        initArgs()
        initAdapter()
        initView()

        if (presenter == null) {
            presenter = RoomChannelSettingPresenter(this)
        }
        // true is forwarded to the presenter as its show-loading flag.
        onGetChannels(true)
    }

    override fun onResume() {
        super.onResume()
        if (presenter == null) {
            presenter = RoomChannelSettingPresenter(this)
        }
        // The @Subscribe handlers below receive events only after this registration.
        EventBus.getDefault().registerSafely(this)
    }

    @Subscribe
    fun onNewChannelCreated(event: ChannelCreatedEvent) {
        // A new channel triggers a full reload rather than an insert; the event's channel itself
        // is not used.
        onGetChannels(true)
    }

    @Subscribe
    fun onChannelUpdated(event: ChannelUpdatedEvent) {
        // Only name and isChatable are copied onto the matching entry; if no entry has that id,
        // the list is still re-sorted and redrawn.
        val currentChannel: Channel? = channelList.find { channelObject -> channelObject.id == event.channel.id }
        currentChannel?.let {
            it.name = event.channel.name
            it.isChatable = event.channel.isChatable
        }
        refreshListChannel()
    }

    @Subscribe
    fun onChannelModerationEvent(event: ChannelModerationEvent) {
        val roomId = event.roomId
        // Moderation events for any other room are ignored.
        if (roomId == roomParcel?.id) {
            showChannelAction(event.type, event.channel)
        }
    }

    override fun onSelectedChannel(channel: Channel) {
        CreateChannelActivity.launch(
            requireContext(),
            roomParcel,
            channel.toParcelable(),
            isFromFindOrDiscoveryPage = isFromFindOrDiscoveryPage
        )
    }

    override fun onSuccessGetChannels(channels: List<Channel>, refreshing: Boolean) {
        if (refreshing) {
            channelList.clear()
        }
        // view may be null when the callback arrives without a view, so the safe call skips the
        // flipper change; it then switches to child 1.
        view?.findViewById<ViewFlipper>(R.id.vf_channel_room)?.displayedChild = 1
        channelList.addOrUpdateChannel(channels)
        refreshListChannel()
    }

    override fun onSuccessDeleteChannel(channelId: String) {
        requireView().findViewById<ViewFlipper>(R.id.vf_channel_room)?.displayedChild = 1
        // Ids are compared as Long, so channelId must parse as a number; for example "42" removes
        // the channel whose id is 42.
        channelList.removeAll { it.id == channelId.toLong() }
        refreshListChannel()
    }

    private fun initArgs() {
        // Only a non-null parcel overwrites roomParcel, so a room from an earlier call is kept if
        // the argument is missing.
        arguments?.let {
            it.getParcelable<ParcelableChatRoom>(ARG_CHAT_ROOM)?.let { parcelChatRoom ->
                roomParcel = parcelChatRoom
            }
        }
        isFromFindOrDiscoveryPage = arguments?.getBoolean("com.peldavik.chat.from_find_or_discovery_room", false)
            ?: false
    }

    private fun initAdapter() {
        // Stable ids let the RecyclerView match rows across notifyDataSetChanged calls.
        channelListSettingAdapter = ChannelListSettingAdapter(requireContext(), this, channelList).also { adapter ->
            adapter.setHasStableIds(true)
        }

        val manager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_channel_list).also {
            it.setHasFixedSize(true)
            it.layoutManager = manager
            it.adapter = channelListSettingAdapter
            // Loads the next page once the last item is reached and the list holds at least five channels
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // itemCount - 1 is the last position; with 12 items, the next page is
                    // requested whenever position 11 is visible during a scroll.
                    if (manager.findLastVisibleItemPosition() == manager.itemCount - 1) {
                        if ((channelListSettingAdapter?.itemCount ?: 0) >= 5) {
                            onGetChannels()
                        }
                    }
                }
            })
        }
    }

    private fun onGetChannels(isShowLoading: Boolean = false) {
        // A null or empty room id stops the request and only shows a toast.
        if (roomParcel?.id.isNullOrEmpty()) {
            showFragmentToast("Something is Wrong")
        } else {
            presenter?.onGetChannels(roomParcel?.id ?: "", isShowLoading)
        }
    }

    private fun refreshListChannel() {
        // Sorting must happen before the notify so the adapter draws the new order; the whole list
        // is rebound because any position may move.
        channelList.sortByTypeThenName()

        channelListSettingAdapter?.notifyDataSetChanged()
    }

    private fun showChannelAction(
        type: String,
        channel: Channel
    ) {
        // Any other type string leaves the list unchanged.
        when (type) {
            "channel_new" -> {
                // The id check stops a listed channel from being added twice; the list is
                // re-sorted either way.
                if (channelList.none { it.id == channel.id }) {
                    channelList.add(channel)
                }
                refreshListChannel()
            }
            "channel_update" -> {

                val currentChannel: Channel? = channelList.find { channelObject -> channelObject.id == channel.id }
                val currentIndex: Int = channelList.indexOf(currentChannel)
                if (currentIndex > -1) {
                    currentChannel?.also {
                        it.name = channel.name
                        it.isChatable = channel.isChatable
                    }
                    // Unlike the other branches, this updates in place without re-sorting, so a
                    // renamed channel keeps its old position; the entry is passed as the change
                    // payload.
                    channelListSettingAdapter?.notifyItemChanged(currentIndex, currentChannel)
                }
            }
            "channel_delete" -> {
                val currentChannel: Channel? = channelList.find { channelObject -> channelObject.id == channel.id }
                val currentIndex: Int = channelList.indexOf(currentChannel)
                if (currentIndex > -1) {
                    // Removing by index plus notifyItemRemoved updates just that row; the toast
                    // appears only when a listed channel was actually removed.
                    channelList.removeAt(currentIndex)
                    channelListSettingAdapter?.notifyItemRemoved(currentIndex)
                    appToast(getString(R.string.label_delete_channel_success))
                }
            }
        }
    }

    private fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_create_channel).text =
            requireContext().getStringRes(R.string.create_new_channel).capitalizeWords()
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_create_channel_button).setOnClickListener {
            // Launches CreateChannelActivity without a channel, whereas onSelectedChannel also
            // passes the chosen channel.
            CreateChannelActivity.launch(
                requireContext(),
                roomParcel,
                isFromFindOrDiscoveryPage = isFromFindOrDiscoveryPage
            )
        }
    }

}
