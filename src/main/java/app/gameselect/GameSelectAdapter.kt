/*
 * Shows a two-column grid of selectable game cards, with a load-more row for any item whose view
 * type is not 100, and keeps at most one card selected. Items come from the BaseAdapter's
 * contents, and each item's itemViewType picks the layout that is inflated. Binding sets column
 * margins, loads the banner and logo, draws the selected or unselected look from the item's
 * isSelected flag, and installs a tap listener. A tap either posts a duplicate event or changes
 * isSelected flags through selectGame and posts a click event. The notifyItemChanged calls then
 * rebind the changed rows.
 */
package app.gameselect

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.peldavik.chat.R
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.game.GameData
import gameselect.GameDuplicateEvent
import gameselect.GameItemClickEvent
import id.co.obrolia.R.id as ViewIds
import org.greenrobot.eventbus.EventBus

// View type 100 is a game item; any other type shows the load-more row.
class GameSelectAdapter(private val context: Context) :
    BaseAdapter<GameData, GameSelectAdapter.GameViewHolder>() {
    /**
     * Holds no view references, so every bind looks its views up again with findViewById.
     */
    inner class GameViewHolder(row: View) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val layout = if (viewType == 100) {
            R.layout.adapter_item_select_games_game_info
        } else {
            R.layout.adapter_item_load_more
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return GameViewHolder(view)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        // Load-more rows get no binding, so the LayoutParams cast below only runs on game rows;
        // that cast needs a GridLayoutManager on the RecyclerView.
        if (getItemViewType(position) != 100) return
        val view: View = holder.itemView
        val params = view.layoutParams as GridLayoutManager.LayoutParams

        // Two-column grid: the outer edge gets the wider margin.
        params.let {
            // The column comes from position parity alone: position 4 gives 0, so start gets
            // _14sdp and end gets _6sdp; position 5 gives 1, so the margins are mirrored.
            when (position % 2) {
                0 -> {
                    it.marginStart = view.context.resources.getDimensionPixelSize(R.dimen._14sdp)
                    it.marginEnd =
                        view.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)

                    if (position == 0) {
                        it.topMargin = view.context.resources.getDimensionPixelSize(R.dimen._7sdp)
                        it.bottomMargin = view.context.resources.getDimensionPixelSize(R.dimen._7sdp)
                    } else {
                        it.topMargin = view.context.resources.getDimensionPixelSize(R.dimen._7sdp)
                        it.bottomMargin = view.context.resources.getDimensionPixelSize(R.dimen._7sdp)
                    }
                }
                else -> {
                    it.marginStart =
                        view.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)
                    it.marginEnd = view.context.resources.getDimensionPixelSize(R.dimen._14sdp)
                    if (position == 1) {
                        it.topMargin = view.context.resources.getDimensionPixelSize(R.dimen._7sdp)
                        it.bottomMargin = view.context.resources.getDimensionPixelSize(R.dimen._7sdp)
                    } else {
                        it.topMargin = view.context.resources.getDimensionPixelSize(R.dimen._7sdp)
                        it.bottomMargin = view.context.resources.getDimensionPixelSize(R.dimen._7sdp)
                    }
                }
            }
        }
        // Assigning the params back makes the new margins take effect on the next layout.
        view.layoutParams = params

        // If no item is found, the row keeps only its margins.
        val game = getContent(position) ?: return
        // Images are loaded after layout so the views' measured sizes are known.
        view.findViewById<ImageView>(ViewIds.imageSelectGameInfoBanner).post {
            ImageLoader.loadUrlResized(
                context,
                game.banner,
                view.findViewById(ViewIds.imageSelectGameInfoBanner),
                view.findViewById<ImageView?>(ViewIds.imageSelectGameInfoBanner).width,
                view.findViewById<ImageView?>(ViewIds.imageSelectGameInfoBanner).height
            )
        }
        view.findViewById<CircleImageView>(ViewIds.imageSelectGameInfoLogo).post {
            ImageLoader.loadUrlResized(
                context,
                game.logo,
                view.findViewById(ViewIds.imageSelectGameInfoLogo),
                view.findViewById<CircleImageView?>(ViewIds.imageSelectGameInfoLogo).width,
                view.findViewById<CircleImageView?>(ViewIds.imageSelectGameInfoLogo).height
            )
        }
        view.findViewById<TextView>(ViewIds.textSelectGameInfoName)?.text = game.name

        // Both branches are needed because holders are recycled; without the else, a reused row
        // could keep another game's white stroke and check mark.
        if (game.isSelected) {
            showSelectedState(holder)
        } else {
            showUnselectedState(holder)
        }

        // The listener captures this bind's game. If hasGameInfo is true, only a
        // GameDuplicateEvent is posted and no flag changes. Otherwise the flags change before
        // GameItemClickEvent is posted, so subscribers already see the new isSelected value.
        view.setOnClickListener {
            if (!game.hasGameInfo) {
                selectGame(game)
                EventBus.getDefault().post(GameItemClickEvent(game))
            } else {
                EventBus.getDefault().post(GameDuplicateEvent())
            }
        }
    }

    /**
     * Reads the type from the item itself, which both onCreateViewHolder and the early return in
     * onBindViewHolder depend on.
     */
    override fun getItemViewType(position: Int) = getContent(position).itemViewType

    /**
     * Selected look: a 1sdp white card stroke, white name text and the check image shown.
     */
    private fun showSelectedState(holder: GameViewHolder) {
        holder.itemView.run {
            findViewById<MaterialCardView>(ViewIds.cardSelectGameInfo)
                .strokeWidth = context.resources.getDimensionPixelSize(R.dimen._1sdp)
            findViewById<MaterialCardView>(ViewIds.cardSelectGameInfo).strokeColor = Color.WHITE
            findViewById<TextView>(ViewIds.textSelectGameInfoName)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
            findViewById<ImageView>(ViewIds.imageSelectGameSelected).visibility = View.VISIBLE
        }
    }

    /**
     * Undoes every change that showSelectedState makes, so either state can follow the other on a
     * recycled row.
     */
    private fun showUnselectedState(holder: GameViewHolder) {
        holder.itemView.run {
            findViewById<MaterialCardView>(ViewIds.cardSelectGameInfo).strokeWidth = 0
            findViewById<MaterialCardView>(ViewIds.cardSelectGameInfo).strokeColor =
                Color.TRANSPARENT
            findViewById<TextView>(ViewIds.textSelectGameInfoName)
                .setTextColor(ContextCompat.getColor(context, R.color.grey_69707e))
            findViewById<ImageView>(ViewIds.imageSelectGameSelected).visibility = View.GONE
        }
    }

    // Clears the previously selected game (if it is another one) and toggles the tapped one.
    private fun selectGame(data: GameData) {
        // Finds the first selected item. If it is a different game, it is cleared and its row is
        // redrawn. If it is the tapped game, it is left for the toggle below.
        val selectedIndex = contents.indexOfFirst { it.isSelected }
        if (selectedIndex != -1) {
            if (contents[selectedIndex].gameId != data.gameId) {
                contents[selectedIndex].isSelected = false
                notifyItemChanged(selectedIndex)
            }
        }
        // Toggles the tapped item. For example, with item 2 selected, tapping item 5 clears 2 and
        // selects 5. Tapping 5 again skips the clearing step, because the gameIds match, and sets
        // 5 to false, leaving no game selected.
        contents.indexOf(data).also {
            contents[it].isSelected = !data.isSelected
            notifyItemChanged(it)
        }
    }
}
