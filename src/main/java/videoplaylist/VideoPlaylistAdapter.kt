/*
 * Shows playlist videos in a RecyclerView and picks each row's layout from the item's viewType:
 * 100 for a regular video, 404 for the load-more row and 501 for a view-all row. Only regular rows
 * are filled in on bind, with view count, relative date, image, title and a selection overlay
 * driven by isSelected. Tapping an unselected row posts a VideoPlaylistClickEvent on the default
 * EventBus and then selects that row. selectBySlug and updateSlugPosition let callers change rows
 * found by their detail slug. Selection changes unmark the first selected item before marking the
 * new one, and redraw only the affected rows.
 */
package videoplaylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.formatCompact
import id.co.obrolia.model.video_playlist.VideoInPlaylistData

open class VideoPlaylistAdapter : BaseAdapter<VideoInPlaylistData, VideoPlaylistAdapter.VideoPlaylistViewHolder>() {

    /**
     * A click on an already selected item does nothing. Otherwise the event is posted first and
     * the item is selected afterwards.
     */
    private fun onItemClick(item: VideoInPlaylistData, position: Int, adapter: VideoPlaylistAdapter, view: View) {
        if (!item.isSelected) {
            org.greenrobot.eventbus.EventBus.getDefault().post(VideoPlaylistClickEvent(item, position))
        }
        if (!item.isSelected) adapter.selectItem(position)
    }

    private fun clearSelection() {
        // Index and item come from two scans with the same predicate, so both point at the same
        // first selected entry. When nothing is selected, nothing is changed or notified.
        val prevSelectedIndex = contents.indexOfFirst { item -> item.isSelected }

        contents.firstOrNull { item -> item.isSelected }?.also { item ->
            item.isSelected = false
            notifyItemChanged(prevSelectedIndex)
        }
    }

    private fun selectItem(position: Int) {
        clearSelection()

        // The position is used directly as an index into contents, so it must be in range.
        contents[position].isSelected = true
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: VideoPlaylistViewHolder, position: Int) {
        val itemView = holder.itemView
        // If getContent yields null, the row is left unbound.
        val item = getContent(position) ?: return

        itemView.also { view ->

            view.applyItemMargins(position)

            // Only view type 100 is bound here. Load-more and view-all rows keep their inflated
            // layout untouched.
            when (item.viewType) {
                // regular video item
                100 -> {

                    // item.view serves as the plural quantity and, compacted, as the shown count.
                    // publishedDate is asserted non-null, so a regular item without it throws a
                    // NullPointerException here.
                    view.findViewById<TextView>(ViewIds.textPlaylistVideoCategoryTime)?.also { textTime ->
                        textTime.text = view.resources.getQuantityString(
                            R.plurals.video_count_views_with_date,
                            item.view,
                            item.view.formatCompact(),
                            DateFormatter.formatRelativeTime(item.publishedDate!!)
                        )
                    }

                    view.findViewById<ImageView>(ViewIds.imagePlaylistVideo)?.also { imageVideo ->
                        ImageLoader.loadUrl(
                            view.context,
                            item.image,
                            imageVideo
                        )
                    }

                    view.findViewById<TextView>(ViewIds.textPlaylistVideoTitle)?.also { textTitle ->
                        textTitle.text = item.detail?.title
                    }

                    // The type icon is always faded out on regular rows. The overlay follows
                    // isSelected, so the notifyItemChanged rebind after a selection change shows
                    // or hides it.
                    view.findViewById<ImageView>(ViewIds.imagePlaylistVideoType).fadeOut()

                    if (item.isSelected) {
                        view.findViewById<View>(ViewIds.viewPlaylistVideoSelected).fadeIn()
                    } else {
                        view.findViewById<View>(ViewIds.viewPlaylistVideoSelected).fadeOut()
                    }

                    view.setOnClickListener { itemView ->
                        onItemClick(
                            item,
                            position,
                            this@VideoPlaylistAdapter,
                            itemView
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPlaylistViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false)
        return VideoPlaylistViewHolder(view)
    }

    /**
     * Writes position into the view field of the first item whose detail slug matches, which is
     * the same field bound as the view count. A slug that matches no item changes nothing.
     */
    fun updateSlugPosition(slug: String, position: Int) {
        contents.indexOfFirst { item -> item.detail?.slug == slug }.takeIf { it != -1 }?.also { itemIndex ->
            contents.firstOrNull { item -> item.detail?.slug == slug }?.also { data ->
                data.view = position
                notifyItemChanged(itemIndex)
            }
        }
    }

    /**
     * Rows whose layoutParams are not RecyclerView.LayoutParams keep their margins. Otherwise the
     * start and end margins are set to zero and the bottom margin to the _8sdp size.
     */
    protected fun View.applyItemMargins(position: Int) {
        if (layoutParams is RecyclerView.LayoutParams) {
            val marginParam = layoutParams as RecyclerView.LayoutParams
            val paddingFirstItemTop = context.resources.getDimensionPixelSize(R.dimen._14sdp)
            val paddingTop = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._8sdp)
            val paddingBottom = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._8sdp)

            marginParam.setMarginStart(0)
            marginParam.setMarginEnd(0)
            marginParam.topMargin = paddingFirstItemTop
            marginParam.bottomMargin = paddingBottom

            // Example: position 0 keeps the _14sdp top margin, while position 3 overwrites it with
            // _8sdp.
            if (position > 0) {
                marginParam.setMarginStart(0)
                marginParam.setMarginEnd(0)
                marginParam.topMargin = paddingTop
                marginParam.bottomMargin = paddingBottom
            }

        }
    }

    /**
     * Returns true after clearing the old selection and marking the first item whose detail slug
     * equals slug. A null slug matches an item with a null detail or slug. If no item matches, it
     * returns false and leaves the selection as it was.
     */
    fun selectBySlug(slug: String?): Boolean {
        val existingIndex = contents.indexOfFirst { item -> item.detail?.slug == slug }

        return if (existingIndex >= 0) {
            clearSelection()
            contents.firstOrNull { item -> item.detail?.slug == slug }?.also { existingData ->
                existingData.isSelected = true
                notifyItemChanged(existingIndex)
            }
            true
        } else {
            false
        }
    }

    /**
     * Removes only the first item of view type 404. With no loader present, this does nothing.
     */
    override fun removeLoadMore() {
        // 404 is the load-more item
        val loaderIndex = contents.indexOfFirst { item -> item.viewType == 404 }
        if (loaderIndex >= 0) {
            contents.removeAt(loaderIndex)
            notifyItemRemoved(loaderIndex)
        }
    }

    @LayoutRes
    private fun getItemLayout(viewType: Int): Int = when (viewType) {
        100 -> R.layout.adapter_item_playlist_video_selection
        501 -> R.layout.component_adapter_item_view_all
        404 -> R.layout.adapter_item_load_more
        else -> R.layout.adapter_item_playlist_video_selection
    }

    /**
     * The type comes straight from the item's viewType field, which onCreateViewHolder and
     * onBindViewHolder both branch on.
     */
    override fun getItemViewType(position: Int): Int = getContent(position).viewType

    /**
     * Keeps no view references; onBindViewHolder looks each view up with findViewById on every
     * bind.
     */
    inner class VideoPlaylistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
