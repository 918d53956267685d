/*
 * Shows cloud gaming games as wide cards in a horizontally scrolled list. Each card displays a
 * cover image, the first genre, the vendor and the title. Tapping a card posts a GameItem on the
 * default EventBus. Card width is fixed when the holder is created, while margins are reset on
 * every bind because a recycled holder can move between the first, middle and last positions.
 */
package zaldarex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lorveto.GameItem
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.textview.MaterialTextView
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.garviria.CloudGamingGameData
import org.greenrobot.eventbus.EventBus

internal class FeaturedGamesAdapter : BaseAdapter<CloudGamingGameData, FeaturedGamesAdapter.FeaturedGameViewHolder>() {

    inner class FeaturedGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedGameViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(id.co.obrolia.R.layout.adapter_item_cloud_gaming_featured_games, parent, false)

        // Set width to 75% of the parent width
        val layoutParams = itemView.layoutParams
        /**
         * Uses the parent's measured width at creation time, for example 1080 px gives 810 px.
         * Holders are reused, so this width stays fixed until a new holder is created.
         */
        layoutParams.width = (parent.measuredWidth * 0.75).toInt()
        itemView.layoutParams = layoutParams

        return FeaturedGameViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FeaturedGameViewHolder, position: Int) {
        val game = getContent(position)
        // Both binding and margins are skipped when there is no item at this position.
        if (game != null) {
            bindGame(holder, game)
            applyItemMargins(holder, position)
        }
    }


    private fun bindGame(holder: FeaturedGameViewHolder, game: CloudGamingGameData) {
        val itemView = holder.itemView
        val context = itemView.context

        ImageLoader.loadUrl(
            context,
            game.coverUrl,
            itemView.findViewById<ImageView>(ViewIds.ivGameImage)
        )

        // Shows only the first genre. A null or empty genres list leaves the text null.
        itemView.findViewById<MaterialTextView>(ViewIds.tvGenre).text =
            game.genres?.getOrNull(0)?.name

        itemView.findViewById<TextView>(ViewIds.tvPublisher).text = game.vendor

        itemView.findViewById<TextView>(ViewIds.tvGameName).text = game.title

        itemView.setOnClickListener { postGameEvent(game, it) }
    }

    private fun postGameEvent(game: CloudGamingGameData, view: View) {
        // Each click posts a new GameItem wrapping the bound game on EventBus.
        EventBus.getDefault().post(GameItem(game))
    }

    private fun applyItemMargins(holder: FeaturedGameViewHolder, position: Int) {
        val itemView = holder.itemView
        if (itemView.layoutParams is RecyclerView.LayoutParams) {
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            val marginSmall =
                itemView.context.resources.getDimensionPixelSize(R.dimen._8sdp)
            val extraMargin =
                itemView.context.resources.getDimensionPixelSize(R.dimen._16sdp)

            // The branches are checked in order, so a single-item list takes the first-position
            // branch. With five items, position 0 gets the wide start margin, position 4 gets the
            // wide end margin, and positions 1 to 3 get small margins on both sides.
            when (position) {
                0 -> {
                    layoutParams.marginStart = extraMargin
                    layoutParams.marginEnd = marginSmall
                }

                itemCount - 1 -> {
                    layoutParams.marginStart = marginSmall
                    layoutParams.marginEnd = extraMargin
                }

                else -> {
                    layoutParams.marginStart = marginSmall
                    layoutParams.marginEnd = marginSmall
                }
            }

        }
    }
}
