/*
 * Renders video playlists as grid cards and reports a tapped card by posting a PlaylistSelectEvent
 * on the default EventBus. Each item's viewType picks the layout: 404 gets the load-more row and
 * any other value gets the playlist card. It also decides binding, since only type-100 items
 * receive data and margins. Margins depend on whether the adapter position is even or odd, so
 * neighbouring items get mirrored start and end spacing.
 */
package video.playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.card.MaterialCardView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.video_playlist.PlaylistData
import news.update.PlaylistSelectEvent
import org.greenrobot.eventbus.EventBus

class PlaylistAdapter : BaseAdapter<PlaylistData, PlaylistAdapter.PlaylistViewHolder>() {

    inner class PlaylistViewHolder(row: View) : RecyclerView.ViewHolder(row)

    override fun onBindViewHolder(holder: PlaylistViewHolder, itemPosition: Int) {
        val content = getContent(itemPosition)
        // 100 is the regular item view type
        when (content?.viewType) {
            100 -> {
                bindItem(holder, content)
                applyMargins(holder, itemPosition)
            }
        }
    }

    /**
     * Margins change only when the item's params are RecyclerView.LayoutParams; otherwise they
     * stay as inflated.
     */
    private fun applyMargins(holder: PlaylistViewHolder, itemPosition: Int) {
        val itemLayoutParams = holder.itemView.layoutParams
        if (itemLayoutParams is RecyclerView.LayoutParams) {
            itemLayoutParams.apply {
                val context = holder.itemView.context
                val lessMargin = context.resources.getDimensionPixelSize(R.dimen._8sdp)
                val mediumMargin = context.resources.getDimensionPixelSize(R.dimen._12sdp)
                val biggestMargin = context.resources.getDimensionPixelSize(R.dimen._16sdp)

                // Even positions put the wide margin on the start side and odd ones on the end
                // side, both with the wide top and medium bottom. For example, position 4 gets
                // start 16sdp and end 8sdp, and position 5 gets start 8sdp and end 16sdp.
                when (itemPosition % 2) {
                    0 -> {
                        setMargins(
                            itemLayoutParams,
                            start = biggestMargin,
                            end = lessMargin,
                            top = biggestMargin,
                            bottom = mediumMargin
                        )
                    }
                    1 -> {
                        setMargins(
                            itemLayoutParams,
                            start = lessMargin,
                            end = biggestMargin,
                            top = biggestMargin,
                            bottom = mediumMargin
                        )
                    }
                    else -> {
                        // Only a negative position gives a remainder other than 0 or 1 and lands
                        // here.
                        setMargins(
                            itemLayoutParams,
                            start = lessMargin,
                            end = biggestMargin,
                            top = mediumMargin,
                            bottom = mediumMargin
                        )
                    }

                }
            }
        }
    }

    /**
     * Writes all four margins onto the given params; marginStart and marginEnd follow layout
     * direction, so in a right-to-left layout start is the right side.
     */
    private fun setMargins(
        itemLayoutParams: RecyclerView.LayoutParams,
        start: Int,
        end: Int,
        top: Int,
        bottom: Int
    ) {
        itemLayoutParams.apply {
            topMargin = top
            marginStart = start
            marginEnd = end
            bottomMargin = bottom
        }
    }


    private fun bindItem(holder: PlaylistViewHolder, content: PlaylistData?) {
        holder.itemView.apply {
            val playlist = content ?: return

            ImageLoader.loadUrl(
                context,
                playlist.banner,
                findViewById<ImageView>(ViewIds.ivBannerPlaylist)
            )

            // Video count amount label is plural
            val videoAmount = this.context.resources.getQuantityString(
                R.plurals.video_count_views,
                playlist.videoCount,
                playlist.videoCount
            )
            // videoCount is passed both as the quantity that selects the plural form and as the
            // number formatted into it, so a count of 1 picks the singular text and shows 1.
            findViewById<TextView>(ViewIds.tvPlaylistVideoCount).text = videoAmount

            findViewById<TextView>(ViewIds.tvPlaylistName).text = playlist.title

            findViewById<MaterialCardView>(ViewIds.cvVideoPlaylist).apply {
                // The listener is set again on every bind, so a recycled card always posts the
                // playlist it currently shows.
                setOnClickListener {
                    openPlaylist(playlist, it)
                }
            }

        }
    }

    private fun openPlaylist(content: PlaylistData, it: View) {
        // The selection is published as a PlaylistSelectEvent through EventBus, not through an
        // adapter callback.
        EventBus.getDefault().post(PlaylistSelectEvent(content))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistViewHolder {
        val view = LayoutInflater.from(
            parent.context
        ).inflate(getLayoutResource(viewType), parent, false)
        return PlaylistViewHolder(view)
    }

    /**
     * Receives the value from getItemViewType; any value other than 404 gets the playlist card
     * layout.
     */
    private fun getLayoutResource(viewType: Int): Int {
        // 404 is the load-more view type
        if (viewType == 404)
            return R.layout.adapter_item_load_more
        else
            return R.layout.adapter_item_v3_video_landing_by_playlist
    }

    override fun getItemViewType(position: Int): Int {
        // Reads the list by index, so position must lie within getContents();
        // PlaylistSpanSizeLookup in the fragment also sizes grid cells from this value.
        return getContents()[position].viewType
    }


}
