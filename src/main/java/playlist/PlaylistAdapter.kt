/*
 * Shows a horizontal strip of playlist cards followed by an optional "view all" footer, taking its
 * rows from BaseAdapter's contents. getItemViewType picks the layout per row, onCreateViewHolder
 * inflates it and sizes its width from the parent, and onBindViewHolder fills it and sets margins
 * by checking the binding's type. Clicks are not handled by a listener interface: a card click
 * posts a PlaylistClickEvent and a footer click posts a PlaylistViewAllEvent to the default
 * EventBus.
 */
package playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.TournamentViewAllBinding
import app.binding.VideoLandingPlaylistItemBinding
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader

// View types: 100 is a playlist item, 501 is the "view all" footer.
class PlaylistAdapter : BaseAdapter<PlaylistItem, PlaylistAdapter.BindingViewHolder>() {
    override fun getItemViewType(position: Int): Int = when (contents[position]) {
        is PlaylistItem.Item -> 100
        PlaylistItem.Placeholder -> 501
    }
    /**
     * Any view type other than 501 gets the playlist item layout.
     */
    private fun createBinding(viewType: Int, parent: ViewGroup): ViewBinding =
            when (viewType) {
                501 -> TournamentViewAllBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)

                else -> VideoLandingPlaylistItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
            }

    /**
     * The video count is given twice: as an Int to pick the plural form and as the format
     * argument. Only the card view cvVideoPlaylist takes the click, not the whole row.
     */
    private fun bindItem(holder: BindingViewHolder, item: PlaylistItem.Item) {
        val binding = holder.binding as VideoLandingPlaylistItemBinding
        ImageLoader.loadUrl(binding.root.context, item.data.banner, binding.ivBannerPlaylist)
        binding.tvPlaylistVideoCount.text = binding.root.context.resources
            .getQuantityString(R.plurals.video_count_views, item.data.videoCount.toInt(), item.data.videoCount)
        binding.tvPlaylistName.text = item.data.title
        binding.cvVideoPlaylist.setOnClickListener { view -> onItemClicked(item, view) }
    }



    /**
     * The first two positions get a start margin from _16sdp and an end margin from _8sdp; all
     * later cards get _8sdp on both sides. Nothing changes when the row's layout params are not
     * RecyclerView.LayoutParams.
     */
    private fun applyItemMargins(holder: BindingViewHolder, position: Int) {
        if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
            val layoutParams =
                    holder.itemView.layoutParams
                    as RecyclerView.LayoutParams
            val sixteenPadding =
                    holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._8sdp)
            val fourPadding =
                    holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._16sdp)

            when (position) {
                0, 1 -> {
                    layoutParams.marginStart = fourPadding
                    layoutParams.marginEnd = sixteenPadding
                }

                else -> {
                    layoutParams.marginStart = sixteenPadding
                    layoutParams.marginEnd = sixteenPadding
                }
            }
        }
    }

    private fun bindClickListener(holder: BindingViewHolder) {
        holder.itemView.setOnClickListener { view -> onFooterClicked(view) }
    }

    /**
     * The footer always gets start _8sdp, end _16sdp and bottom _8sdp, with the same layout-params
     * check as for cards.
     */
    private fun applyFooterMargins(holder: BindingViewHolder) {
        if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
            val layoutParams =
                    holder.itemView.layoutParams
                    as RecyclerView.LayoutParams
            val padding_8 =
                    holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._8sdp)
            val padding_16 =
                    holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._16sdp)
            layoutParams.marginStart = padding_8
            layoutParams.marginEnd = padding_16
            layoutParams.bottomMargin = padding_8
        }
    }


    private fun onItemClicked(item: PlaylistItem.Item, view: View) {
        org.greenrobot.eventbus.EventBus.getDefault().post(PlaylistClickEvent(item.data))
    }

    private fun onFooterClicked(view: View) {
        org.greenrobot.eventbus.EventBus.getDefault().post(PlaylistViewAllEvent())

    }

    /**
     * Widths come from the parent's measured width: with a 1000 px parent, a card is 400 px wide
     * and the footer 300 px. Other view types keep the inflated width.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = createBinding(viewType, parent)
        val room_listing_card_params = binding.root.layoutParams

        when (viewType) {
            100 -> {
                room_listing_card_params.width = (parent.measuredWidth * 0.4).toInt()
            }

            501 -> {
                room_listing_card_params.width = (parent.measuredWidth * 0.3).toInt()
            }
        }
        binding.root.layoutParams = room_listing_card_params
        return BindingViewHolder(binding)
    }

    /**
     * Dispatches on the binding class, so only item bindings read contents and cast the row to
     * Item.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is VideoLandingPlaylistItemBinding -> {
                val item = contents[position]
                bindItem(holder, item as PlaylistItem.Item)
                applyItemMargins(holder, position)
            }

            is TournamentViewAllBinding -> {
                bindClickListener(holder)
                applyFooterMargins(holder)
            }
        }
    }

    inner class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
