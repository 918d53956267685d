/*
 * Shows a room's shared media as a three-column grid grouped under month headers, filled by a
 * presenter and kept current by event-bus notices of new and deleted comments. The host activity
 * must implement OnMediaFragmentInteractionListener, which supplies the room id and room kind for
 * every fetch. Fetched pages go through onSuccessGetMedia and addSectionByDate and are appended to
 * mediaListItem. Live comments are added at the top by addNewItemMedia, and deletions are removed
 * by removeMedia. Clicking an item opens MediaViewerFragment, which reads the non-header items and
 * the clicked index back through onGetMedia.
 */
package com.peldavik.chat.app.ui.v2.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.DestroyEvent
import com.peldavik.chat.app.infrastructures.events.RoomChatDetailBehaviourEvent
import com.peldavik.chat.app.misc.DateUtil
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.ui.v2.adapters.MediaAdapter
import com.peldavik.chat.app.ui.v2.presenters.MediaPresenter
import com.peldavik.chat.app.ui.v2.views.MediaView
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.MediaPeldavikComment
import com.peldavik.chat.domain.mapToMediaViewer
import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.event.PeldavikCommentDeletedEvent
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import com.peldavik.sdk.chat.core.util.PeldavikDateUtil
import app.dialog2.createUnsafeLazy
import app.ui.dismissDialogSafely
import app.ui.showDialogSafely
import app.mediaviewer.MediaViewerFragment
import app.format.orZero
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MediaFragment : Fragment(R.layout.fragment_media), MediaView.View, MediaViewerFragment.Listener {
    private val presenter: MediaView.Presenter by lazy { MediaPresenter(this) }
    private var listener: OnMediaFragmentInteractionListener? = null
    private val mediaAdapter by lazy { MediaAdapter(this::onItemMediaClick) }
    /**
     * Created once and reused for every click. initFragment sets its listener, and onDestroy
     * clears it.
     */
    private val mediaViewer by createUnsafeLazy { MediaViewerFragment() }
    /**
     * The list that backs the adapter. Code changes this list in place and then calls the matching
     * notify method, so each index passed to a notify call must match the list at that moment.
     */
    private val mediaListItem = ArrayList<MediaPeldavikComment>()
    private var mediaClickPosition: Int? = null

    /**
     * Holds the comment whose month heads the top section. Live inserts compare against it to
     * decide whether a new header is needed at index 0.
     */
    private var firstHeader: PeldavikComment? = null
    /**
     * Holds the comment whose month heads the bottom section. Each fetched page compares against
     * it, so a page that continues the same month does not repeat that month's header.
     */
    private var lastHeader: PeldavikComment? = null

    /**
     * For example, if firstHeader is in March and a March comment arrives, only the item goes in
     * at index 1, just below the existing header. If an April comment arrives, an April header
     * goes in at 0 first, and the item lands at 1 beneath it.
     */
    private fun addNewItemMedia(newItem: PeldavikComment) {
        val addSectionData =
            if (firstHeader != null) {
                !DateUtil.isMonthEqualIgnoreTime(
                    requireContext(),
                    newItem.time,
                    firstHeader?.time!!
                )
            } else {
                false
            }
        if (firstHeader == null || addSectionData) {
            firstHeader = newItem

            PeldavikAndroidUtil.runOnUIThread {
                mediaListItem.add(0, MediaPeldavikComment(newItem, true))
                mediaAdapter.notifyItemInserted(0)
            }
        }

        // This block is posted after any header insert, so index 1 sits directly under the header
        // at index 0.
        PeldavikAndroidUtil.runOnUIThread {
            mediaListItem.add(1, MediaPeldavikComment(newItem, false))
            mediaAdapter.notifyItemInserted(1)

            if (mediaListItem.isNotEmpty()) {
                requireView().findViewById<ViewFlipper>(R.id.vf_media)?.displayedChild = 3
            }
        }
    }

    /**
     * Builds the rows for one fetched page and carries lastHeader over from earlier pages. For
     * example, with lastHeader in March and a page of March and February items, the March item
     * gets no header, and the February item gets a header followed by the item.
     */
    private fun addSectionByDate(data: List<PeldavikComment>): ArrayList<MediaPeldavikComment> {
        val dataWithSection = ArrayList<MediaPeldavikComment>()

        for (item in data) {
            val addSectionData =
                if (lastHeader != null) {
                    !DateUtil.isMonthEqualIgnoreTime(
                        requireContext(),
                        item.time,
                        lastHeader?.time!!
                    )
                } else {
                    false
                }

            // firstHeader is set only by the first item seen since the last reset, so later pages
            // never move the top section anchor.
            if (firstHeader == null) {
                firstHeader = item
            }
            if (lastHeader == null || addSectionData) {
                lastHeader = item
                dataWithSection.add(MediaPeldavikComment(item, true))
            }

            dataWithSection.add(MediaPeldavikComment(item, false))
        }

        return dataWithSection
    }

    /**
     * Header rows are dropped, so the viewer's index space counts only media items.
     */
    private fun getListMedia(): List<MediaPreview> {
        val listMedia = mediaAdapter.currentList
            .filter {
                !it.isHeader
            }
            .toList()

        return listMedia.mapToMediaViewer(requireContext(), getLocale())
    }

    /**
     * Falls back to "en" when the preference is missing.
     */
    private fun getLocale(): String {
        return requireContext().getSharedPreferences("Peldavik-UserPrefs", Context.MODE_PRIVATE)
            ?.getString("locale", "en") ?: "en"
    }

    private fun initAdapter() {
        val layoutManager = GridLayoutManager(requireContext(), 3)
        with(requireView().findViewById<RecyclerView>(R.id.rv_media)) {
            this.layoutManager = layoutManager
            adapter = mediaAdapter
            mediaAdapter.submitList(mediaListItem)
        }
        // Rows of view type 1 take one of the three columns. Every other type, such as a header,
        // spans the full row and starts a new line.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mediaAdapter.getItemViewType(position) == 1) {
                    1
                } else {
                    3
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rv_media).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                // Asks the presenter for more media once the final row is fully visible. This can
                // fire on many scroll callbacks in a row while the user stays at the bottom.
                if (lastItem == layoutManager.itemCount - 1) {
                    val roomId = listener?.getRoomIdForMedia()
                    if (roomId != null) {
                        presenter.onGetMedia(roomId, listener?.isChatRoomForMedia() == true)
                    }
                }
            }
        })
    }

    private fun initUi() {
        // set title and sub title
        requireView().findViewById<AppCompatTextView>(R.id.tv_title_empty_link_or_media).text = resources.getString(R.string.label_no_media)
        requireView().findViewById<AppCompatTextView>(R.id.tv_sub_title_empty_link_or_media).text =
            resources.getString(R.string.label_media_sent_in_chat_will_show_up_here)

        // With no room id, the flipper keeps the child that onPrepare chose, and nothing is
        // fetched. Otherwise it switches to child 2 until onSuccessGetMedia picks 1 or 3.
        val roomId = listener?.getRoomIdForMedia()
        if (roomId != null) {
            requireView().findViewById<ViewFlipper>(R.id.vf_media).displayedChild = 2
            presenter.onGetMedia(roomId, listener?.isChatRoomForMedia() == true)
        }
    }

    /**
     * Despite its name, position is the clicked comment; adapterPosition is not used. The index is
     * looked up by id in the header-free list, so it matches what onGetMedia later hands to the
     * viewer.
     */
    fun onItemMediaClick(position: PeldavikComment, adapterPosition: Int) {
        val mediaList = getListMedia()
        val selectedMedia = mediaList.firstOrNull {
            it.getId() == position.id.toInt()
        }

        mediaClickPosition = mediaList.indexOf(selectedMedia)

        mediaViewer.showDialogSafely(childFragmentManager, "mediaViewerTag")
    }

    private fun removeMedia(item: PeldavikComment) {
        PeldavikAndroidUtil.runOnUIThread {
            // Finding the row relies on equality of MediaPeldavikComment, built here with the
            // non-header flag.
            val indexDataByComment = mediaListItem.indexOf(MediaPeldavikComment(item, false))
            mediaListItem.removeAt(indexDataByComment)
            mediaAdapter.notifyItemRemoved(indexDataByComment)

            // This counts the entries that share the removed comment's month. A count of one means
            // only its header is left, so the header is dropped too.
            val size = mediaListItem.filter {
                DateUtil.isMonthEqualIgnoreTime(requireContext(), it.comment.time, item.time)
            }.size

            // After the month's last item is removed, the header is the only entry left for that
            // month, so the header is located and removed as well.
            if (size == 1) {
                val sectionData = mediaListItem.firstOrNull {
                    it.isHeader && DateUtil.isMonthEqualIgnoreTime(requireContext(), it.comment.time, item.time)
                }
                val indexSection = mediaListItem.indexOf(sectionData)

                mediaListItem.removeAt(indexSection)
                mediaAdapter.notifyItemRemoved(indexSection)

                // With nothing left, both anchors are reset so the next insert or page starts new
                // sections, and the flipper shows child 1, which is the child used for an empty
                // list.
                if (mediaListItem.isEmpty()) {
                    firstHeader = null
                    lastHeader = null
                    requireView().findViewById<ViewFlipper>(R.id.vf_media)?.displayedChild = 1
                }
            }
        }
    }

    /**
     * The host must implement the listener, or attaching fails at once.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnMediaFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + "  must implement")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregister event bus
        EventBus.getDefault().unregisterGracefully(this)
        mediaViewer.clearListener()
    }

    override fun onPrepare() {
        requireView().findViewById<ViewFlipper>(R.id.vf_media).displayedChild = 1

        initUi()
        initAdapter()
        initFragment()
    }

    @Subscribe
    fun onPeldavikCommentDeletedEvent(commentDeletedEvent: PeldavikCommentDeletedEvent) {
        // A comment matches this room if either its extras rooms_id or its own roomId equals the
        // host's room id. Only comments already in the list are removed.
        val roomId = commentDeletedEvent.peldavikComment.extras.optLong("rooms_id")
        val roomIdForMedia = listener?.getRoomIdForMedia()
        if ((roomIdForMedia == roomId) || (roomIdForMedia == commentDeletedEvent.peldavikComment.roomId)) {
            mediaListItem.firstOrNull {
                it.comment.id == commentDeletedEvent.peldavikComment.id
            }?.let {
                removeMedia(commentDeletedEvent.peldavikComment)
            }
        }
    }

    @Subscribe
    fun onPeldavikCommentReceivedEvent(comment: PeldavikCommentReceivedEvent) {
        val roomId = comment.peldavikComment.extras.optLong("rooms_id")
        val roomIdForMedia = listener?.getRoomIdForMedia()
        // Only comments whose extras mark file_type as media are shown. The id check keeps a
        // comment that is delivered twice from showing twice.
        if (((roomIdForMedia == roomId) || (roomIdForMedia == comment.peldavikComment.roomId)) && comment.peldavikComment.extras.optString("file_type") == "media") {
            val existing = mediaListItem.firstOrNull {
                it.comment.id == comment.peldavikComment.id
            }
            if (existing == null) {
                addNewItemMedia(comment.peldavikComment)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // notify room chat detail behaviour
        EventBus.getDefault().post(RoomChatDetailBehaviourEvent())

        // bind event bus
        EventBus.getDefault().registerGracefully(this)

        // The viewer listener is set again on each resume, after onDestroy or a DestroyEvent may
        // have cleared it.
        initFragment()
    }

    /**
     * The context check skips results that arrive when the fragment has no context.
     */
    override fun onSuccessGetMedia(listMedia: List<PeldavikComment>, isNeedClear: Boolean) {
        context?.let {
            // Child 1 is shown only when a clearing fetch returns nothing. Any other result shows
            // child 3, including an empty follow-up page.
            requireView().findViewById<ViewFlipper>(R.id.vf_media)?.displayedChild = if (isNeedClear && listMedia.isEmpty()) 1 else 3

            // A clearing result drops all rows and both month anchors, so addSectionByDate
            // rebuilds the sections from scratch.
            if (isNeedClear) {
                mediaListItem.clear()
                firstHeader = null
                lastHeader = null
                mediaAdapter.notifyDataSetChanged()
            }

            val listData = if (listMedia.isNotEmpty()) addSectionByDate(listMedia) else ArrayList()

            // The start index is taken before appending, so the range notify covers exactly the
            // new rows.
            val start = mediaListItem.size
            mediaListItem.addAll(listData)
            mediaAdapter.notifyItemRangeInserted(start, listData.size)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onPrepare()
    }

    /**
     * The host supplies the room id, where null means no fetch happens, and the room kind passed
     * to every presenter fetch.
     */
    interface OnMediaFragmentInteractionListener {
        fun getRoomIdForMedia(): Long?

        fun isChatRoomForMedia(): Boolean
    }

    companion object {
        fun newInstance() = MediaFragment().apply {}
    }

    private fun initFragment() {
        mediaViewer.setListener(this)
    }

    override fun onChangePosition(position: Int) {}

    /**
     * Calls onDestroy directly, which unregisters from the bus and clears the viewer listener
     * without waiting for the lifecycle.
     */
    @Subscribe
    fun onDestroyEvent(destroyEvent: DestroyEvent) {
        onDestroy()
    }

    override fun onDismiss() {
        mediaViewer.dismissDialogSafely()
    }

    override fun onError(error: Error) {
        appToast(Utils.stringifyErrorMessage(error))
    }

    /**
     * Gives the viewer the current media and the clicked index. The index falls back to zero if no
     * item has been clicked yet.
     */
    override fun onGetMedia(): Pair<List<MediaPreview>, Int> {
        return Pair(getListMedia(), mediaClickPosition.orZero())
    }
}
