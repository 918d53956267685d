/*
 * Shows up to four official chat rooms in a horizontal list and reports taps, reload requests and
 * the view-all action to one registered listener. Rooms live in a local mutable list that is
 * handed to the adapter: bind replaces its contents, and updateRoom swaps a single entry by id. A
 * ViewFlipper switches between child 1 for errors, child 2 for content, and child 0, which is
 * shown when the error text is tapped just before the listener is asked to reload.
 */
package com.peldavik.chat.app.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.createUnsafeLazy
import com.peldavik.chat.R
import com.peldavik.chat.app.ui.v2.adapters.RoomsV2Adapter
import com.peldavik.chat.domain.ChatRoom
import timber.log.Timber

class OfficialRoomsView : LinearLayout {
    private val roomAdapter by createUnsafeLazy {
        RoomsV2Adapter(::onItemClick, true)
    }

    private var listener: OnOfficialRoomListener? = null

    private val rooms by createUnsafeLazy {
        mutableListOf<ChatRoom>()
    }

    constructor(context: Context) : super(context)
    /**
     * Only this constructor inflates the layout and wires the click handlers.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        injectViews()
    }

    private fun injectViews() {
        inflate(context, R.layout.layout_official_room_home, this)
        setupAdapter()

        findViewById<AppCompatTextView>(R.id.tv_error)?.setOnClickListener {
            showContent(0)
            listener?.onReloadRooms()
        }
        findViewById<CardView>(R.id.card_view_all)?.setOnClickListener {
            listener?.gotoRoomDiscovery()
        }
    }

    private fun setupAdapter() {
        findViewById<RecyclerView>(R.id.rv_rooms)?.apply {
            adapter = roomAdapter
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(
                    context,
                    HORIZONTAL,
                    false
                )
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Any exception while binding is caught and logged, leaving the view in whatever state it had
     * reached. The previous rows are announced as removed before the list is refilled. A list of
     * six rooms keeps the first four, and an empty list hides the whole view.
     */
    fun bind(list: List<ChatRoom>) {
        runCatching {
            setupAdapter()
            rooms.clear()
            roomAdapter.notifyItemRangeRemoved(
                0,
                roomAdapter.itemCount
            )
            // At most four rooms are shown
            if (list.size <= 4) rooms.addAll(list) else rooms.addAll(
                list.take(4)
            )
            showContent(2)
            visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            roomAdapter.submitList(rooms)
            roomAdapter.notifyItemRangeInserted(
                0,
                rooms.size
            )
        }.onFailure {
            Timber.e(it)
        }
    }

    fun updateRoom(chatRoom: ChatRoom) {
        try {
            // Matches by id, and when no room matches nothing changes. Only
            // IndexOutOfBoundsException is caught here.
            val shouldUpdatedRoom =
                rooms.firstOrNull { it.id == chatRoom.id }
            shouldUpdatedRoom?.let {
                val index = rooms.indexOf(it)
                rooms[index] = chatRoom
                roomAdapter.submitList(rooms)
                roomAdapter.notifyItemChanged(index)
            }
        } catch (iof: IndexOutOfBoundsException) {
            Timber.e(iof)
        }
    }

    /**
     * Passed to the adapter as a method reference. It forwards taps to the listener and does
     * nothing when no listener is registered.
     */
    internal fun onItemClick(room: ChatRoom) {
        listener?.onItemClick(room)
    }

    private fun showContent(index: Int) {
        findViewById<ViewFlipper>(R.id.vf_content_official_rooms)?.displayedChild = index
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun addListener(listener: OnOfficialRoomListener) {
        this.listener = listener
    }

    fun setError() =
        showContent(1)

    interface OnOfficialRoomListener {
        fun gotoRoomDiscovery()
        fun onItemClick(room: ChatRoom)
        fun onReloadRooms()
    }
}
