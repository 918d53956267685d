/*
 * Renders a video list in a RecyclerView, where each entry in contents is a VideoRecyclerViewData
 * row. getItemViewType maps each row subtype to a view-type constant, createBinding inflates the
 * matching layout, and onBindViewHolder dispatches on the binding class to fill it. Taps are not
 * handled here: they post VideoSelectedEvent, VideoLoadMoreEvent or VideoRetryEvent on the default
 * EventBus. Spacing is reapplied after every bind, from the row's view type and position.
 */
package app.video.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.AdapterItemLoadMoreBinding
import app.binding.ComponentAdapterItemViewAllBinding
import app.binding.VideoListItemBinding
import app.binding.ViewMoreItemBinding
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.formatCompact
import org.greenrobot.eventbus.EventBus

class VideoListAdapter : BaseAdapter<VideoRecyclerViewData, VideoListAdapter.VideoViewHolder>() {
    /**
     * Holds the binding as the ViewBinding supertype; onBindViewHolder finds the concrete type
     * with is checks.
     */
    inner class VideoViewHolder(
        val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = createBinding(viewType, parent)
        return VideoViewHolder(binding)
    }

    private fun createBinding(viewType: Int, parent: ViewGroup): ViewBinding {
        // The else branch serves ITEM_TYPE_VIDEO. attachToParent is false because RecyclerView
        // adds the row itself.
        return when (viewType) {
            ITEM_TYPE_LOAD_MORE -> {
                AdapterItemLoadMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            ITEM_TYPE_SERVER_ERROR -> {
                ViewMoreItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            ITEM_TYPE_UNAVAILABLE -> {
                ComponentAdapterItemViewAllBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            else -> {
                VideoListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is VideoListItemBinding -> {
                // The cast holds because only VideoRecyclerViewItem rows map to the video layout.
                // publishedDate must be non-null, or the !! throws.
                val content = contents[position] as VideoRecyclerViewData.VideoRecyclerViewItem
                val formattedDate =
                    DateFormatter.formatDayShortMonth(content.item.publishedDate!!)
                ImageLoader.loadUrl(binding.root.context, content.item.image, binding.ivPlaylistVideo)

                binding.tvBannerTitle.text = content.item.title
                // viewCount as an Int picks the plural form and, compacted, fills the count; the
                // formatted date is the second format argument.
                binding.tvVideoDesc.text = binding.root.resources.getQuantityString(
                    id.co.obrolia.R.plurals.video_count_views_with_date,
                    content.item.viewCount.toInt(),
                    content.item.viewCount.toInt().formatCompact(),
                    formattedDate,
                )

                // position is captured at bind time and sent with the event.
                binding.root.setOnClickListener {
                    onVideoClick(content, position, it)
                }
            }

            is ViewMoreItemBinding -> {
                // Server error rows use the view-more layout and post a load-more event. Load-more
                // rows get no click listener at all.
                binding.root.setOnClickListener {
                    onLoadMoreClick(it)
                }
            }

            is ComponentAdapterItemViewAllBinding -> {
                // Unavailable rows post a retry event when tapped.
                binding.root.setOnClickListener {
                    onRetryClick(it)
                }
            }
        }

        applyItemSpacing(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class with no else, so a new subtype will not
        // compile until it gets a branch here.
        return when (contents[position]) {
            is VideoRecyclerViewData.VideoRecyclerViewItem -> ITEM_TYPE_VIDEO
            VideoRecyclerViewData.LoadMoreItem -> ITEM_TYPE_LOAD_MORE
            VideoRecyclerViewData.ServerErrorItem -> ITEM_TYPE_SERVER_ERROR
            VideoRecyclerViewData.UnavailableItem -> ITEM_TYPE_UNAVAILABLE
        }
    }

    override fun removeLoadMore() {
        // Removes only the first LoadMoreItem. indexOfFirst returns -1 when there is none, so the
        // call then does nothing.
        val index =
            contents.indexOfFirst { it is VideoRecyclerViewData.LoadMoreItem }
        if (index >= 0) {
            remove(index)
        }
    }

    private fun onVideoClick(data: VideoRecyclerViewData.VideoRecyclerViewItem, position: Int, view: View) {
        EventBus.getDefault().post(VideoSelectedEvent(data.item, position))
    }

    private fun onLoadMoreClick(view: View) {
        EventBus.getDefault().post(VideoLoadMoreEvent())
    }

    private fun onRetryClick(view: View) {
        EventBus.getDefault().post(VideoRetryEvent())
    }

    private fun applyItemSpacing(holder: VideoViewHolder, position: Int) {
        holder.itemView.apply {
            val params = layoutParams
            // Spacing applies only when the row has RecyclerView layout params.
            if (params is RecyclerView.LayoutParams) {
                val bigSpace = context.resources.getDimensionPixelSize(R.dimen._16sdp)
                val smallSpace = context.resources.getDimensionPixelSize(R.dimen._8sdp)
                val listVerticalPadding =
                    context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._12sdp)

                if (getItemViewType(position) == ITEM_TYPE_VIDEO) {
                    // Video rows get their padding reset on every bind, so recycled holders never
                    // keep old values. Example: five rows ending in a LoadMoreItem give itemCount
                    // 5, so the video at position 3 is not itemCount - 1 and gets smallSpace on
                    // both sides. A single video row matches 0 first and gets no top padding.
                    when (position) {
                        0 -> {
                            setPadding(bigSpace, 0, bigSpace, smallSpace)
                        }

                        itemCount - 1 -> {
                            setPadding(bigSpace, smallSpace, bigSpace, listVerticalPadding)
                        }

                        else -> {
                            setPadding(bigSpace, smallSpace, bigSpace, smallSpace)
                        }
                    }
                } else {
                    // Non-video rows are spaced with margins rather than padding.
                    params.topMargin = smallSpace
                    params.bottomMargin = bigSpace
                }
            }
        }
    }

    companion object {
        /**
         * View-type keys; they only need to differ from one another.
         */
        private const val ITEM_TYPE_VIDEO = 100
        private const val ITEM_TYPE_LOAD_MORE = 404
        private const val ITEM_TYPE_SERVER_ERROR = 500
        private const val ITEM_TYPE_UNAVAILABLE = 501
    }
}
