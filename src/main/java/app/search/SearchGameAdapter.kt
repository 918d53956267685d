/*
 * Renders search game results as a horizontal row of fixed-width tiles for SearchFragment. Each
 * item's viewType selects the layout: 404 for load-more, 501 for view-all, and any other value for
 * the game tile. Binding sets margins by position. For a game tile (viewType 100) or the view-all
 * item it also sets a click listener that posts to the default EventBus: a GameItem for a game,
 * handled by SearchFragment.onClickGame, or a ViewAllClickEvent2.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import app.search2.GameItem
import app.search2.ViewAllClickEvent2
import com.peldavik.forum.R
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.search_global.SearchGameData
import org.greenrobot.eventbus.EventBus

class SearchGameAdapter : BaseAdapter<SearchGameData, SearchGameAdapter.SearchGameViewHolder>() {

    inner class SearchGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The view type is read from the item itself, so the trailing 501 item that SearchFragment
     * appends gets its own layout.
     */
    override fun getItemViewType(position: Int): Int = getContent(position).viewType

    // 404 is the load-more item, 501 the trailing "view all" item
    private fun getLayoutRes(viewType: Int): Int = when (viewType) {
        404 -> id.co.obrolia.R.layout.adapter_item_load_more
        501 -> id.co.obrolia.R.layout.component_adapter_view_all_horizontal
        else -> id.co.obrolia.R.layout.adapter_item_v3_search_global_top_game_feed
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchGameAdapter.SearchGameViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutRes(viewType), parent, false)
        with(view) {
            layoutParams = layoutParams.apply {
                // Each tile is 38% of the parent's measured width, for example 380 px in a 1000 px
                // wide RecyclerView.
                width = (parent.measuredWidth * 0.38).toInt()
            }
        }
        return SearchGameViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchGameViewHolder, position: Int) {
        with(holder.itemView) {
            val gameData = getContent(position)
            if(gameData != null){
                (layoutParams as? RecyclerView.LayoutParams)?.apply {
                    val gap = context.resources.getDimensionPixelSize(R.dimen._16sdp)
                    val small = context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    // Margins frame the row. With four items, position 0 gets 16sdp start and 6sdp
                    // end, positions 1 and 2 get 6sdp on each side, and position 3 gets 6sdp start
                    // and 16sdp end.
                    if (position == 0) {
                        marginStart = gap
                        marginEnd = small
                        topMargin = 0
                        bottomMargin = 0
                    } else if (position == itemCount - 1) {
                        marginStart = small
                        marginEnd = gap
                        topMargin = 0
                        bottomMargin = 0
                    } else {
                        marginStart = small
                        marginEnd = small
                        topMargin = 0
                        bottomMargin = 0
                    }
                }
                // Only viewType 100 binds game data. Types other than 100 and 501 keep just the
                // margins and get no click listener.
                when (gameData.viewType) {
                    100 -> {
                        ImageLoader.loadUrl(context, gameData.banner, findViewById<ImageView>(ViewIds.ivGameBackground))
                        ImageLoader.loadUrl(context, gameData.logo, findViewById<CircleImageView>(ViewIds.ivGameLogo))
                        findViewById<TextView>(ViewIds.tvGameName).text = gameData.name
                        setOnClickListener { onGameClick(gameData, it) }
                    }
                    501 -> {
                        applyEdgeMargins(holder)
                        setOnClickListener { onViewAllClick(it) }
                    }
                }
            }
        }

    }

    private fun onGameClick(content: SearchGameData, view: View) {
        EventBus.getDefault().post(GameItem(content))
    }

    private fun onViewAllClick(view: View) {
        EventBus.getDefault().post(ViewAllClickEvent2())
    }

    /**
     * Replaces the margins just set for the view-all item: the same start and end as a last item,
     * plus a 20sdp bottom margin taken from com.peldavik.chat.R.
     */
    private fun applyEdgeMargins(holder: SearchGameViewHolder) {
        with(holder.itemView) {
            (layoutParams as? RecyclerView.LayoutParams)?.apply {
                val gap = context.resources.getDimensionPixelSize(R.dimen._16sdp)
                val small = context.resources.getDimensionPixelSize(R.dimen._6sdp)
                val bottom = context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._20sdp)
                marginStart = small
                marginEnd = gap
                topMargin = 0
                bottomMargin = bottom
            }
        }
    }

}
