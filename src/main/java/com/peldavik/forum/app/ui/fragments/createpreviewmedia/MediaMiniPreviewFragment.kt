/*
 * Shows a horizontal strip of attached media previews with optional error and warning text, and
 * lets the host screen push media into it. The host context must implement OnPreviewImageListener
 * or attaching throws, and deletions made in the strip are reported back through it. mediaList is
 * handed to MiniPreviewImageAdapter when the adapter is created, and every add, clear, delete or
 * update changes the list and then notifies the adapter. The strip is hidden whenever the list is
 * empty. Tapping an item opens a full-screen viewer at that position.
 */
package com.peldavik.forum.app.ui.fragments.createpreviewmedia

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.commons.ui.view.media_viewer.MediaViewerActivity
import com.peldavik.forum.R
import com.peldavik.forum.app.ui.adapters.MiniPreviewImageAdapter
import com.peldavik.forum.app.ui.base.BaseFragment
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.entity.common.mapToMediaViewer
import com.peldavik.forum.domain.entity.game.Game
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import kotlin.text.isNullOrBlank
import kotlin.text.orEmpty
import app.ui.getColorValue
import app.ui.getFragmentString
import java.util.UUID
import timber.log.Timber

class MediaMiniPreviewFragment : BaseFragment(R.layout.fragment_media_mini_preview),
    MiniPreviewImageAdapter.OnImagePreviewAdapterListener {

    /**
     * Assigned in onAttach, so it is read only after the fragment is attached.
     */
    private lateinit var listener : OnPreviewImageListener

    private var mediaAdapter: MiniPreviewImageAdapter? = null

    private val mediaList = mutableListOf<Media>()

    /**
     * The adapter is created once and kept, so it survives view recreation. The RecyclerView gets
     * a new horizontal layout manager each time.
     */
    private fun initAdapter() {
        if (mediaAdapter == null) {
            mediaAdapter = MiniPreviewImageAdapter(this, mediaList)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_media)?.apply {
            adapter = mediaAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        }
    }

    private fun observeMedia() {
        view?.findViewById<RecyclerView>(R.id.rv_media)?.visibility =
            if (mediaList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the whole content rather than appending: the list is cleared first, so repeated
     * calls never duplicate items. Before the view exists the adapter is null and no notification
     * is sent.
     */
    fun add(media: MutableList<Media>) {
        try {
            clear()
            mediaList.addAll(media)
            mediaAdapter?.notifyDataSetChanged()
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        } catch (e: Exception) {
            Timber.e(e)
        }
        observeMedia()
    }

    fun clear() {
        try {
            // The size is read before clearing so the removed range covers the old items, for
            // example 3 items give a removal of positions 0 to 2.
            val removedCount = mediaList.size
            mediaList.clear()
            mediaAdapter?.notifyItemRangeRemoved(0, removedCount)
        } catch (e: Exception) {
            Timber.e(e)
        }
        observeMedia()
    }

    /**
     * A null or blank message hides the error text and sets it to empty.
     */
    fun errorMessage(message: String?) {
        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.visibility =
            if (message.isNullOrBlank().not()) View.VISIBLE else View.GONE
        view?.findViewById<AppCompatTextView>(R.id.tv_error)?.text = message.orEmpty()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnPreviewImageListener) {
            listener = context
        }else{
            throw RuntimeException(context.toString() + " not implemented")
        }

    }

    /**
     * The item is removed by equality, but the adapter is notified at the position the adapter
     * reported. The host is told after the list has changed.
     */
    override fun onDeleteItem(item: Media, position: Int) {
        try {
            mediaList.remove(item)
            mediaAdapter?.notifyItemRemoved(position)
            listener.onDeleteItemMedia(item)
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
        observeMedia()
    }

    override fun onSelectedItem(item: Media, position: Int) {
        // A throwaway Post with a random id and empty fields exists only so mapToMediaViewer can
        // build viewer entries. Its media is the current mediaList.
        val post = Post(
            id = UUID.randomUUID().toString(),
            gameInfo = Game(0, "", null),
            creator = Creator("", "", "", "", "", ""),
            content = "",
            media = mediaList,
            isPinned = false,
            isBookmarked = false,
            linkPost = "",
            updateAt = null
        )
        MediaViewerActivity.start(
            requireActivity(),
            mediaAdapter?.items?.mapToMediaViewer(requireActivity(), post),
            position
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        observeMedia()
    }

    fun update(file: Media) {
        try {
            // The lookup and replacement run on the UI thread.
            PeldavikAndroidUtil.runOnUIThread {
                // Replace the last item that has the same id
                val index = mediaList.indexOf(mediaList.findLast { it.id == file.id })
                if (index < 0) return@runOnUIThread
                mediaList[index] = file
                mediaAdapter?.notifyItemChanged(index)
            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
        }
        observeMedia()
    }

    fun warningMessage(message: String?) {
        view?.findViewById<LinearLayoutCompat>(R.id.ll_warning)?.visibility =
            if (message.isNullOrBlank().not()) View.VISIBLE else View.GONE
        view?.findViewById<AppCompatTextView>(R.id.tv_warning)?.text = message.orEmpty()
    }

    /**
     * A null resource id clears the message instead of resolving a string.
     */
    fun errorMessage(@StringRes id: Int?) {
        if (id == null) {
            errorMessage("")
            return
        }
        errorMessage(getFragmentString(id))
    }

    fun warningMessage(@StringRes id: Int?) {
        if (id == null) {
            warningMessage("")
            return
        }
        warningMessage(getFragmentString(id))
    }

    fun background(@ColorRes colorId: Int) {
        view?.findViewById<LinearLayoutCompat>(R.id.ll_container)?.setBackgroundColor(
            requireContext().getColorValue(colorId)
        )
    }

    interface OnPreviewImageListener{
        fun onDeleteItemMedia(medias: Media)
    }

    companion object {

        private const val ARG_TYPE = "type"

        const val TYPE_CREATE_POST = "create_post"
        const val TYPE_CREATE_COMMENT = "create_comment"

        const val TAG = "MiniPreviewMediaTag"

        /**
         * The type is stored in the arguments under ARG_TYPE, and TYPE_CREATE_POST or
         * TYPE_CREATE_COMMENT are the values declared for it.
         */
        fun newInstance(type: String): MediaMiniPreviewFragment {
            val fragment = MediaMiniPreviewFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
