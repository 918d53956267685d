/*
 * Adapts a list of NewsUpdateData into RecyclerView rows of two kinds, chosen by each item's
 * viewType: 100 for a video card and 404 for a load-more row. getItemViewType reads the type and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills in only the video cards,
 * setting their image, title, view count with date, and spacing. Tapping a card posts a
 * NewsUpdatePositionEvent carrying that item to the default EventBus.
 */
package video.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.formatCompact
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import news.update.NewsUpdatePositionEvent
import org.greenrobot.eventbus.EventBus

class VideoListAdapter : BaseAdapter<NewsUpdateData, VideoListAdapter.VideoViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoViewHolder {
        val layoutView = LayoutInflater.from(parent.context)
            .inflate(layoutForViewType(viewType), parent, false)
        return VideoViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val content = getContent(position)
        if (content != null) {
            // 100 marks a video item
            when (content.viewType) {
                100 -> {
                    bindItem(holder, content)
                    applyItemPadding(holder, position)
                }
            }
        }
    }

    private fun bindItem(holder: VideoViewHolder, data: NewsUpdateData) {
        val itemView = holder.itemView
        ImageLoader.loadUrl(itemView.context, data.image, itemView.findViewById<ImageView>(ViewIds.ivPlaylistVideo))

        val date = DateFormatter.formatDayShortMonth(data.datetime!!)
        itemView.findViewById<TextView>(ViewIds.tvBannerTitle).text = data.title
        // viewCount is the compact form of viewers, or null when viewers is null.
        val viewCount = data.viewers?.toInt()?.formatCompact() ?: data.viewers
        // The Int view count picks the plural form, using 0 when viewers is null; the compact
        // count and the date fill the format arguments.
        val subtitle = itemView.resources.getQuantityString(
            R.plurals.video_count_views_with_date,
            data.viewers?.toInt() ?: 0,
            viewCount ?: data.viewers,
            date
        )
        itemView.findViewById<TextView>(ViewIds.tvVideoDesc).text = subtitle
        itemView.setOnClickListener { onItemClick(data, itemView) }
    }

    /**
     * Every viewType other than 404 gets the video card layout.
     */
    private fun layoutForViewType(viewType: Int): Int {
        // 404 marks the load-more item
        return when (viewType) {
            404 -> R.layout.adapter_item_load_more
            else -> R.layout.adapter_item_v3_playlist_video
        }
    }

    private fun applyItemPadding(holder: VideoViewHolder, position: Int) {
        val itemView = holder.itemView
        val param = itemView.layoutParams
        if (param is RecyclerView.LayoutParams) {
            val smallPadding = itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._8sdp)
            val mediumPadding = itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._16sdp)
            val largePadding = itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._24sdp)
            // Every branch sets all four sides, because recycled holders keep the padding of their
            // previous position. Example with three rows: row 0 gets 24sdp on top and 8sdp below,
            // row 1 gets 8sdp on both, and row 2 gets 8sdp on top and 24sdp below. A single row
            // matches position 0 first. With a load-more row at the end, the last video is not at
            // itemCount - 1, so it keeps the small bottom padding.
            when (position) {
                0 -> {
                    itemView.setPadding(
                        mediumPadding,
                        largePadding,
                        mediumPadding,
                        smallPadding
                    )
                }
                itemCount - 1 -> {
                    itemView.setPadding(
                        mediumPadding,
                        smallPadding,
                        mediumPadding,
                        largePadding
                    )
                }
                else -> {
                    itemView.setPadding(
                        mediumPadding,
                        smallPadding,
                        mediumPadding,
                        smallPadding
                    )
                }
            }
        }
    }

    private fun onItemClick(
        data: NewsUpdateData,
        view: View
    ) {
        // Hands the tapped item to subscribers of the default EventBus; the view argument is not
        // used.
        EventBus.getDefault().post(
            NewsUpdatePositionEvent(
                data
        ))
    }

    override fun getItemViewType(position: Int): Int {
        val content: NewsUpdateData = getContents()[position]
        // Each item supplies its own type, which picks both the layout in onCreateViewHolder and
        // the binding in onBindViewHolder.
        return content.viewType!!
    }

    /**
     * Holds only the row view; bindItem looks up the child views by id on each bind.
     */
    inner class VideoViewHolder(row: View) : RecyclerView.ViewHolder(row)
}
