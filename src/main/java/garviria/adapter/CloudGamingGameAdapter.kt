package garviria.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lorveto.GameItem
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.garviria.CloudGamingGameData
import org.greenrobot.eventbus.EventBus

class CloudGamingGameAdapter : BaseAdapter<CloudGamingGameData, CloudGamingGameAdapter.CloudGamingGameViewHolder>() {

    /**
     * When set, this value is shown as every item's genre in place of the item's own first genre.
     */
    var genre: String? = null

    inner class CloudGamingGameViewHolder(row: View) : RecyclerView.ViewHolder(row)

    private fun bindGameItem(holder: CloudGamingGameViewHolder, data: CloudGamingGameData) {
        with(holder.itemView){
            ImageLoader.loadUrl(
                this.context,
                data.coverPortraitUrl,
                findViewById<ShapeableImageView>(R.id.ivGameImage)
            )
            // Falls back to the first genre's name, and shows nothing when genres is null or
            // empty.
            findViewById<MaterialTextView>(R.id.tvGenre).text = genre ?: data.genres?.firstOrNull()?.name
            findViewById<TextView>(R.id.tvPublisher).text = data.vendor
            findViewById<TextView>(R.id.tvGameName).text = data.title

            setOnClickListener {
                postGameClick(data, it)
            }
        }
    }

    private fun postGameClick(data: CloudGamingGameData, view: View) {
        // Posts a GameItem that wraps the clicked item's data.
        EventBus.getDefault().post(GameItem(data))
    }

    /**
     * Two-column grid layout. Even positions put the wide 16sdp margin at the start and odd
     * positions put it at the end, so the gap between columns is 6sdp plus 6sdp. Parity uses the
     * adapter position, so any earlier non-game row shifts it.
     */
    private fun applyGridMargins(holder: CloudGamingGameViewHolder, position: Int) {
        val itemView = holder.itemView
        // Margins are changed only when the params are RecyclerView params; otherwise the inflated
        // margins stay as they are.
        if (itemView.layoutParams is RecyclerView.LayoutParams) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams

            val spaceSmall = itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
            val spaceNormal = itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)

            val spaceMedium = itemView.context.resources.getDimensionPixelSize(R.dimen._16sdp)

            params.topMargin = spaceNormal
            params.bottomMargin = spaceNormal

            when (position % 2) {
                0 -> {
                    params.marginStart = spaceMedium
                    params.marginEnd = spaceSmall
                }
                1 -> {
                    params.marginStart = spaceSmall
                    params.marginEnd = spaceMedium
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CloudGamingGameViewHolder, position: Int) {
        val item = getContent(position)

        // View type 100 is a game item
        if (item != null && item.viewType == 100) {
            bindGameItem(holder, item)

            // Only game items get grid margins, so the load-more row keeps its layout's own
            // margins.
            applyGridMargins(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudGamingGameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutForViewType(viewType), parent, false)
        return CloudGamingGameViewHolder(view)
    }

    // View type 404 is the load-more row
    private fun layoutForViewType(viewType: Int): Int = if (viewType == 404) id.co.obrolia.R.layout.adapter_item_load_more else id.co.obrolia.R.layout.adapter_item_cloud_gaming_grid_games

    /**
     * The item's own view type selects the layout: 404 gives the load-more row, and any other
     * value gives the grid item.
     */
    override fun getItemViewType(position: Int): Int = getContent(position).viewType
}
