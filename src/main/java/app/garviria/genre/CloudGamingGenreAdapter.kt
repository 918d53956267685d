package app.garviria.genre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lorveto.CloudGamingViewAllClickEvent
import app.lorveto.GenreItem
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.card.MaterialCardView
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.garviria.CloudGamingGenreData
import org.greenrobot.eventbus.EventBus

/**
 * Clicks are posted to the default EventBus as GenreItem or CloudGamingViewAllClickEvent.
 */
class CloudGamingGenreAdapter : BaseAdapter<CloudGamingGenreData, CloudGamingGenreAdapter.GenreViewHolder>() {

    companion object {
        private fun onGenreClicked(genre: CloudGamingGenreData, view: View) {
            EventBus.getDefault().post(GenreItem(genre))
        }

        private fun onViewAllClicked(view: View) {
            EventBus.getDefault().post(CloudGamingViewAllClickEvent())
        }
    }

    // View types: 100 is a genre item, 501 is the "view all" item
    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        // A null item returns early, leaving the holder as it was last bound.
        val item = getContent(position) ?: return
        // Any other viewType is left unbound here, while getLayoutResId falls back to the genre
        // layout for it.
        when (item.viewType) {
            100 -> {
                bindGenre(holder, item)
                applyGenreMargins(holder, position)
            }
            501 -> {
                bindViewAll(holder)
                applyViewAllMargins(holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(getLayoutResId(viewType), parent, false)
        val layoutParams = view.layoutParams
        when (viewType) {
            100 -> {
                // Widths are fractions of the parent's measured width: 40% for a genre tile and
                // 30% for view all. A 1080 px parent gives 432 and 324 px.
                layoutParams.width = (parent.measuredWidth * 0.40).toInt()
            }
            501 -> {
                layoutParams.width = (parent.measuredWidth * 0.30).toInt()
            }
        }
        view.layoutParams = layoutParams
        return GenreViewHolder(view)
    }

    private fun getLayoutResId(viewType: Int): Int {
        return when (viewType) {
            100 -> id.co.obrolia.R.layout.adapter_item_cloud_gaming_genre
            501 -> id.co.obrolia.R.layout.component_adapter_view_all_horizontal
            else -> id.co.obrolia.R.layout.adapter_item_cloud_gaming_genre
        }
    }

    /**
     * Indexes the list directly, so position must be a valid index into getContents().
     */
    override fun getItemViewType(position: Int): Int = getContents()[position].viewType

    private fun bindGenre(holder: GenreViewHolder, data: CloudGamingGenreData) {
        val view = holder.itemView
        ImageLoader.loadUrl(
            view.context, data.iconUrl, view.findViewById<ImageView>(ViewIds.ivGenre),
        )
        view.findViewById<TextView>(ViewIds.tvGenre).text = data.name

        // Only the card posts GenreItem, not the whole row.
        view.findViewById<MaterialCardView>(ViewIds.cvGenre).setOnClickListener { v ->
            onGenreClicked(
                data,
                v
            )
        }
    }

    private fun applyGenreMargins(holder: GenreViewHolder, position: Int) {
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        // Margins apply only when the row has RecyclerView.LayoutParams; otherwise the layout's
        // own margins stay.
        if (layoutParams is RecyclerView.LayoutParams) {
            val sixDp = itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
            val eightDp = itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)
            val sixteenDp = itemView.context.resources.getDimensionPixelSize(R.dimen._16sdp)

            layoutParams.topMargin = eightDp
            layoutParams.bottomMargin = eightDp

            // First two items get a wider start margin
            if (position == 0 || position == 1) {
                // Both branches set start and end margins, so a recycled holder never keeps the
                // wide margins of positions 0 and 1.
                layoutParams.marginStart = sixteenDp
                layoutParams.marginEnd = sixDp
            } else {
                layoutParams.marginStart = sixDp
                layoutParams.marginEnd = sixDp
            }
        }
    }

    private fun bindViewAll(holder: GenreViewHolder) {
        // Here the whole row is clickable, unlike genre tiles.
        holder.itemView.setOnClickListener { v: View -> onViewAllClicked(v) }
    }

    private fun applyViewAllMargins(holder: GenreViewHolder) {
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        if (layoutParams is RecyclerView.LayoutParams) {
            val sixDp = itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
            val eightDp = itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)
            val sixteenDp = itemView.context.resources.getDimensionPixelSize(R.dimen._16sdp)

            layoutParams.topMargin = eightDp
            layoutParams.bottomMargin = eightDp
            layoutParams.marginStart = sixDp
            // This 16sdp end margin matches the start margin of positions 0 and 1.
            layoutParams.marginEnd = sixteenDp
        }
    }

    inner class GenreViewHolder(row: View) : RecyclerView.ViewHolder(row)
}
