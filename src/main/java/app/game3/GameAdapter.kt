/*
 * Renders a list mixing game rows, a view-more row and a load-more row, picking each row's layout
 * from the item's own itemViewType. A game row shows the logo, the name and a pluralized follower
 * line. Clicks are posted on the default EventBus instead of going through callbacks: a game row
 * posts a GameDataHolder wrapping its data, and the view-more row posts a ViewMoreEvent.
 */
package app.game3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.home2.GameDataHolder
import id.co.obrolia.R.id as ViewIds
import com.peldavik.forum.R
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.game.GameData
import events.ViewMoreEvent
import org.greenrobot.eventbus.EventBus

class GameAdapter : BaseAdapter<GameData, GameAdapter.GameViewHolder>() {
    
    /**
     * When non-null, replaces the platform text in every game row's description. Changing it does
     * not refresh rows already bound; it applies on the next bind.
     */
    var keyword : String? = null

    inner class GameViewHolder(row: View) : RecyclerView.ViewHolder(row)
    
    companion object {
        private fun onMoreClick(view: View?) {
            EventBus.getDefault().post(ViewMoreEvent())
        }
        
        private fun onGameClick(data: GameData, v: View?) {
            EventBus.getDefault().post(GameDataHolder(data))
        }
    }
    
    @LayoutRes
    private fun getLayoutResId(viewType: Int): Int {
        // 100 is a game row and 500 is the view-more row; every other value falls back to the
        // load-more layout.
        return when(viewType) {
            100 -> id.co.obrolia.R.layout.adapter_item_v3_navigation_game_feed
            500 -> id.co.obrolia.R.layout.component_adapter_item_view_more
            else -> id.co.obrolia.R.layout.adapter_item_load_more
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutResId(viewType), parent, false)
        return GameViewHolder(view)
    }
    
    override fun getItemViewType(position: Int): Int {
        return getContent(position).itemViewType
    }
    
    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        // Rows of any type other than 100 or 500 get no binding and no click listener.
        when(getItemViewType(position)) {
            100 -> {
                val data = getContent(position)
                if (data != null) {
                    ImageLoader.loadUrl(holder.itemView.context, data.logo, holder.itemView.findViewById<CircleImageView>(ViewIds.ivGameLogo))
                    holder.itemView.findViewById<TextView>(ViewIds.tvGameName).text = data.name
                    // The plural form is chosen from followers, which is also the second format
                    // argument; the first argument is keyword if set, otherwise
                    // platform.toString().
                    holder.itemView.findViewById<TextView>(ViewIds.tvGameDesc).text = holder.itemView.context.resources.getQuantityString(id.co.obrolia.R.plurals.navigation_game_feed_game_list_name, data.followers, keyword?:data.platform.toString(), data.followers)
                    holder.itemView.setOnClickListener {
                        onGameClick(data, it)
                    }
                }
            }
            500 -> {
                // Inflating with the parent gives the row RecyclerView.LayoutParams, which this
                // cast needs. Margins are reapplied on every bind, so a recycled view-more row
                // always gets 16sdp start, end and bottom and no top margin.
                val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
                val margin = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._16sdp)
                lp.setMarginStart(margin)
                lp.setMarginEnd(margin)
                lp.topMargin = 0
                lp.bottomMargin = margin
                holder.itemView.setOnClickListener { onMoreClick(it) }
            }
        }
    }
}
